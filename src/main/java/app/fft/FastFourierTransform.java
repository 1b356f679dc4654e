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
    	int temp1;
    	temp1=(int) (Math.log(n)/Math.log(2));
    	
    	int temp3,k;
        double temp5;
        int temp6;
        double temp7;
        int temp8;
        double temp9;
        double temp10;
        double temp11;
        double temp12;
        
    	
        double[] w = new double[(n - 1) * 4];
        
        // rotation factors of every stage, stored one stage after another
        int temp4 = 2;
        for(int m = 0, p = 0; m < temp1; m++ , temp4 <<= 1)
        {
            temp5 = temp4 >> 1;
            temp7 =Math.cos(Math.PI / Double.valueOf(temp5).doubleValue());
            temp9 = scale;
            // scale multiplies only the sine term, so its sign sets the rotation direction. Each
            // pair rotates the previous one, starting from (1,0), by π/temp5.
            temp11 = Math.sin(Math.PI / Double.valueOf(temp5).doubleValue()) * temp9;
            temp9 = 1.0D;
            temp10 = 0.0D;
            for(temp3 = 0; temp3 < temp4; temp3 += 2)
            {
                w[p++] = temp9;
                w[p++] = temp10;
                temp12 = temp9 * temp7 - temp10 * temp11;
                temp10 = temp10 * temp7 + temp9 * temp11;
                temp9 = temp12;
            }

        }
        // second half: products of the factors of each stage with those of the next stage
        temp8 = w.length >> 1;
        int span = 2;
        temp6 = 0;
        for(temp3 = 0; temp3 < temp1 - 1; temp3++)
        {
            // pairIndex points at the next stage's block. For n=4, the one product (1,0)·(1,0)
            // goes to w[6..7].
            int pairIndex = temp6 + span;
            for(int t1 = 0; t1 < span; t1 += 2)
            {
                double t2 = w[temp6++];
                double t4 = w[temp6++];
                double t5 = w[pairIndex++];
                double t6 = w[pairIndex++];
                w[temp8++] = t2 * t5 - t4 * t6;
                w[temp8++] = t4 * t5 + t2 * t6;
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
            for(int t7 = 2; t7 < doubledSize; t7 <<= 1)
            {
                if((k & t7) != 0)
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
            double d1 = w[twiddleIndex++];
            double d2 = w[twiddleIndex++];
            int j = i + span;
            double wr = data[j];
            double wi = data[j + 1];
            double t5 = wr * d1 - wi * d2;
            double t6 = wi * d1 + wr * d2;
            // The product is formed before data[i] is read, so both outputs can overwrite their
            // inputs in place.
            wr = data[i];
            wi = data[i + 1];
            data[j] = wr - t5;
            data[j + 1] = wi - t6;
            data[i] = wr + t5;
            data[i + 1] = wi + t6;
        }
    }
}
