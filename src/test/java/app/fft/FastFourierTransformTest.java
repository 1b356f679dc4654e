/*
 * Checks WhistleDetector.transform against a direct discrete Fourier transform: sixteen random
 * complex points are transformed both ways, and every interleaved real and imaginary value must
 * agree to within 1e-9.
 */
package app.fft;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Random;

import app.ui.splash.audio.WhistleDetector;

public class FastFourierTransformTest {
    @Test
    public void tablesAndButterfliesGiveTheDirectTransform() {
        int n = 16;
        // A fixed seed keeps the input, and so any failure, the same on every run.
        Random random = new Random(7);
        double[] data = new double[2 * n];
        for (int i = 0; i < data.length; i++) {
            // Both real and imaginary parts lie in [-0.5, 0.5), so sums of sixteen terms stay
            // small enough for the 1e-9 tolerance to matter.
            data[i] = random.nextDouble() - 0.5;
        }
        double[] expected = new double[2 * n];
        for (int k = 0; k < n; k++) {
            for (int t = 0; t < n; t++) {
                // The minus sign gives the forward transform, the one a table built with -1 must
                // reproduce; for example, k = 1, t = 4 and n = 16 give an angle of -π/2.
                double angle = -2 * Math.PI * k * t / n;
                // (re + i·im)(cos + i·sin) multiplied out: the real part is re·cos − im·sin and
                // the imaginary part is re·sin + im·cos.
                expected[2 * k] += data[2 * t] * Math.cos(angle) - data[2 * t + 1] * Math.sin(angle);
                expected[2 * k + 1] += data[2 * t] * Math.sin(angle) + data[2 * t + 1] * Math.cos(angle);
            }
        }
        // The transform works in place, so data itself holds the result compared below.
        WhistleDetector.transform(new FastFourierTransform(n, -1), data);
        for (int i = 0; i < data.length; i++) {
            assertEquals("value " + i, expected[i], data[i], 1e-9);
        }
    }
}
