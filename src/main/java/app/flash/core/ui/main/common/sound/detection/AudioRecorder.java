package app.flash.core.ui.main.common.sound.detection;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * The microphone, recording mono 16-bit PCM at SAMPLE_RATE. The screen that creates it starts and
 * stops audioRecord; its detector thread reads FRAME_SIZE samples at a time.
 */
public class AudioRecorder {
    public static final int SAMPLE_RATE = 44100;
    public static final int FRAME_SIZE = 1024;

    public final AudioRecord audioRecord;

    public AudioRecorder() {
        int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Room for at least two frames of 2-byte samples, so a read never waits on a full buffer.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minBufferSize, FRAME_SIZE * 4));
    }
}
