package app.fft;

/// This class is used to do fast fourier transforms (FFT)


public final class FastFourierTransform
{
    /**
     * Per-stage rotation factors as re,im pairs fill the first half; from index length/2, products
     * of neighbouring stages follow.
     */
    public double[] twiddle;
    /**
     * Only even entries are set. bitReverse[2k] is twice the bit-reversed k, so for n=4,
     * bitReverse[2]=4.
     */
    public int[] bitReverse;
    public int scale;
    public int size;
    public int doubledSize;
    
    
    /**
     * The stage count is log2(n) truncated. For a power-of-two n, stage s writes 2^s pairs,
     * filling exactly the first 2n-2 doubles of w.
     */
    public FastFourierTransform(int n, int scale)
    {
    	int stages;
    	stages=(int) (Math.log(n)/Math.log(2));
    	
    	int j,k;
        double halfLength;
        int readIndex;
        double cos;
        int writeIndex;
        double re;
        double im;
        double sin;
        double nextRe;
        
    	
        double[] w = new double[(n - 1) * 4];
        
        // rotation factors of every stage, stored one stage after another
        int stageLength = 2;
        for(int m = 0, p = 0; m < stages; m++ , stageLength <<= 1)
        {
            halfLength = stageLength >> 1;
            cos =Math.cos(Math.PI / halfLength);
            // scale multiplies only the sine term, so its sign sets the rotation direction. Each
            // pair rotates the previous one, starting from (1,0), by π/halfLength.
            sin = Math.sin(Math.PI / halfLength) * scale;
            re = 1.0D;
            im = 0.0D;
            for(j = 0; j < stageLength; j += 2)
            {
                w[p++] = re;
                w[p++] = im;
                nextRe = re * cos - im * sin;
                im = im * cos + re * sin;
                re = nextRe;
            }

        }
        // second half: products of the factors of each stage with those of the next stage
        writeIndex = w.length >> 1;
        int span = 2;
        readIndex = 0;
        for(j = 0; j < stages - 1; j++)
        {
            // pairIndex points at the next stage's block. For n=4, the one product (1,0)·(1,0)
            // goes to w[6..7].
            int pairIndex = readIndex + span;
            for(int offset = 0; offset < span; offset += 2)
            {
                double aRe = w[readIndex++];
                double aIm = w[readIndex++];
                double bRe = w[pairIndex++];
                double bIm = w[pairIndex++];
                w[writeIndex++] = aRe * bRe - aIm * bIm;
                w[writeIndex++] = aIm * bRe + aRe * bIm;
            }

            span *= 2;
        }

        twiddle = w;
        size = n;
        this.scale = scale;
        doubledSize = n << 1;
        bitReverse = new int[doubledSize];
        // bit-reversed index for every even position
        k = 2;
        while(k < doubledSize) 
        {
            int i = 0;
            for(int bit = 2; bit < doubledSize; bit <<= 1)
            {
                if((k & bit) != 0)
                    i++;
                // The shift after the last bit doubles the result, making it an interleaved
                // position.
                i <<= 1;
            }
            bitReverse[k] = i;
            k += 2;
        }
    }
    /**
     * 
     * Combines the two halves of a block of interleaved complex values,
     * using the rotation factors read from w starting at twiddleIndex
     */
    public static final void butterfly(double data[], int twiddleIndex, int span, double w[])
    {
        // span counts doubles. data must hold 2·span values from index 0, and w must hold span
        // values from twiddleIndex.
        for (int i = 0; i < span; i += 2)
        {
            double wr = w[twiddleIndex++];
            double wi = w[twiddleIndex++];
            int j = i + span;
            double re = data[j];
            double im = data[j + 1];
            double tr = re * wr - im * wi;
            double ti = im * wr + re * wi;
            // The product is formed before data[i] is read, so both outputs can overwrite their
            // inputs in place.
            re = data[i];
            im = data[i + 1];
            data[j] = re - tr;
            data[j + 1] = im - ti;
            data[i] = re + tr;
            data[i + 1] = im + ti;
        }
    }
}
