package app.ui.splash.audio;

import app.fft.FastFourierTransform;
import app.flash.core.ui.main.common.sound.detection.AudioRecorder;

/**
 * Listens for a whistle: reads frames from the recorder while it is set, takes each frame's
 * spectrum and calls the listener once each time a whistle starts, that is when the strongest
 * peak lies in the whistle band and stands far above the rest of the spectrum.
 */
public class WhistleDetector extends Thread {
    public interface Listener {
        void onWhistleDetected();
    }

    public static final int MIN_FREQUENCY = 1000;
    public static final int MAX_FREQUENCY = 4000;
    /** The peak must be this many times the mean magnitude of the other bins. */
    public static final double PEAK_RATIO = 10;
    /** The least amplitude, of the 32767 a 16-bit sample can reach, that counts as a whistle. */
    public static final double MIN_AMPLITUDE = 1000;

    // The screen nulls both to stop this thread.
    public volatile AudioRecorder recorder;
    public volatile Listener listener;

    public final FastFourierTransform fft = new FastFourierTransform(AudioRecorder.FRAME_SIZE, -1);

    public WhistleDetector(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        short[] frame = new short[AudioRecorder.FRAME_SIZE];
        boolean wasWhistle = false;
        AudioRecorder current;
        // A short read means the recording was stopped or never started.
        while ((current = recorder) != null
                && current.audioRecord.read(frame, 0, frame.length) == frame.length) {
            boolean whistle = isWhistle(frame);
            Listener target = listener;
            if (whistle && !wasWhistle && target != null) {
                target.onWhistleDetected();
            }
            wasWhistle = whistle;
        }
    }

    public final boolean isWhistle(short[] frame) {
        int n = frame.length;
        double[] data = new double[2 * n];
        for (int i = 0; i < n; i++) {
            data[2 * i] = frame[i];
        }
        transform(fft, data);
        double total = 0;
        double peak = 0;
        int peakBin = 0;
        for (int k = 1; k < n / 2; k++) {
            double magnitude = Math.hypot(data[2 * k], data[2 * k + 1]);
            total += magnitude;
            if (magnitude > peak) {
                peak = magnitude;
                peakBin = k;
            }
        }
        double frequency = (double) peakBin * AudioRecorder.SAMPLE_RATE / n;
        double restMean = (total - peak) / (n / 2 - 2);
        // A sine of amplitude A gives a peak of about A * n / 2.
        return frequency >= MIN_FREQUENCY && frequency <= MAX_FREQUENCY
                && 2 * peak / n >= MIN_AMPLITUDE && peak >= PEAK_RATIO * restMean;
    }

    /**
     * The discrete Fourier transform of data (interleaved re,im, fft.size values) in place: the
     * bit-reversal permutation, then each stage's butterflies with that stage's rotation factors.
     */
    public static void transform(FastFourierTransform fft, double[] data) {
        for (int k = 2; k < fft.doubledSize; k += 2) {
            int j = fft.bitReverse[k];
            if (k < j) {
                double re = data[k];
                double im = data[k + 1];
                data[k] = data[j];
                data[k + 1] = data[j + 1];
                data[j] = re;
                data[j + 1] = im;
            }
        }
        double[] block = new double[fft.doubledSize];
        // A stage joins halves of span doubles; its factors start at span - 2 in the table.
        for (int span = 2; span < fft.doubledSize; span <<= 1) {
            for (int start = 0; start < fft.doubledSize; start += 2 * span) {
                System.arraycopy(data, start, block, 0, 2 * span);
                FastFourierTransform.butterfly(block, span - 2, span, fft.twiddle);
                System.arraycopy(block, 0, data, start, 2 * span);
            }
        }
    }
}
