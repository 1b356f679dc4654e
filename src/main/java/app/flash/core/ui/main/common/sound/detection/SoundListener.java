package app.flash.core.ui.main.common.sound.detection;

/**
 * Listens for a loud sound such as a clap: reads frames from the recorder while it is set and
 * calls back once each time a frame's loudest sample rises to THRESHOLD.
 */
public class SoundListener extends Thread {
    public interface Callback {
        void onSoundDetected();
    }

    /** Of the 32767 a 16-bit sample can reach. */
    public static final int THRESHOLD = 20000;

    // The screen nulls both to stop this thread.
    public volatile AudioRecorder recorder;
    public volatile Callback callback;

    public SoundListener(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        short[] frame = new short[AudioRecorder.FRAME_SIZE];
        boolean wasLoud = false;
        AudioRecorder current;
        // A short read means the recording was stopped or never started.
        while ((current = recorder) != null
                && current.audioRecord.read(frame, 0, frame.length) == frame.length) {
            int peak = 0;
            for (short sample : frame) {
                peak = Math.max(peak, Math.abs(sample));
            }
            boolean loud = peak >= THRESHOLD;
            Callback target = callback;
            if (loud && !wasLoud && target != null) {
                target.onSoundDetected();
            }
            wasLoud = loud;
        }
    }
}
