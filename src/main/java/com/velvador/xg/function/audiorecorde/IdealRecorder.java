/*
 * Singleton recorder. Callers run init once, set the config, max time, volume interval, listener
 * and file path, then call start. start launches a worker thread that collects raw PCM in memory
 * until stop clears isRecording or the maximum duration's worth of bytes has been read, reporting
 * volume along the way, and then writes a WAV file. Every listener callback is posted through the
 * main-looper Handler that init creates.
 */
package com.velvador.xg.function.audiorecorde;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录音器：AudioRecord 在子线程录制 PCM，结束后写成 wav 文件，状态回调切回主线程
 */
public class IdealRecorder {
    private static final IdealRecorder instance = new IdealRecorder();
    private Handler mHandler;
    private RecordConfig mConfig;
    private long mMaxRecordTime;
    private long mVolumeInterval;
    private StatusListener mStatusListener;
    private String mRecordFilePath;
    /**
     * The field is volatile so that a stop() call on another thread is seen by the worker's loop.
     * The worker also clears it itself when its loop ends.
     */
    private volatile boolean isRecording;

    private IdealRecorder() {
    }

    public static IdealRecorder getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Must run before start, because every callback goes through mHandler and the worker's
        // first post needs it.
        mHandler = new Handler(context.getMainLooper());
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        mConfig = config;
        return this;
    }

    public IdealRecorder setMaxRecordTime(long maxRecordTime) {
        mMaxRecordTime = maxRecordTime;
        return this;
    }

    public IdealRecorder setVolumeInterval(long volumeInterval) {
        mVolumeInterval = volumeInterval;
        return this;
    }

    public void setStatusListener(StatusListener listener) {
        mStatusListener = listener;
    }

    public void unStatusListener() {
        mStatusListener = null;
    }

    public void setRecordFilePath(String path) {
        mRecordFilePath = path;
    }

    public void start() {
        // A second start is ignored until the running worker leaves its read loop and clears the
        // flag.
        if (isRecording) {
            return;
        }
        isRecording = true;
        // The path and config are captured before the thread starts, so setters called later
        // affect only the next recording.
        String path = mRecordFilePath;
        RecordConfig config = mConfig;
        new Thread(() -> record(config, path)).start();
    }

    public void stop() {
        // This only signals the worker. The file is written and onStopRecording is posted after
        // the worker's current read returns.
        isRecording = false;
    }

    private void record(RecordConfig config, String path) {
        AudioRecord audioRecord;
        // For unsupported parameters getMinBufferSize returns a negative error code. The
        // AudioRecord constructor then throws, and the catch below reports error code 1.
        int bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat);
        try {
            audioRecord = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig, config.audioFormat, bufferSize);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                throw new IllegalStateException("录音初始化失败");
            }
            audioRecord.startRecording();
        } catch (Exception e) {
            isRecording = false;
            post(listener -> listener.onRecordError(1, "录音失败，请检查录音权限"));
            return;
        }
        post(StatusListener::onStartRecording);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        // The buffer is at least 1024 bytes, so a small minimum size still gives a usable read
        // buffer.
        byte[] buffer = new byte[Math.max(bufferSize, 1024)];
        //按录到的数据计时，录满最长时间即停止
        long byteRate = (long) config.sampleRate * channels(config) * bits(config) / 8;
        // The max time is in milliseconds. At 16000 Hz mono 16-bit, byteRate is 32000, and 60000
        // ms makes maxBytes 32000*60000/1000 = 1,920,000. If setMaxRecordTime was never called,
        // the limit is 0 and the loop reads nothing.
        long maxBytes = byteRate * mMaxRecordTime / 1000;
        long lastVolumeTime = System.currentTimeMillis();
        while (isRecording && pcm.size() < maxBytes) {
            // The read size is capped at the bytes still allowed, so pcm never grows past
            // maxBytes. A read of 0 or a negative error code is skipped and the loop tries again.
            int read = audioRecord.read(buffer, 0, (int) Math.min(buffer.length, maxBytes - pcm.size()));
            if (read > 0) {
                pcm.write(buffer, 0, read);
                // Volume is sampled at most once per mVolumeInterval ms, and only from the latest
                // chunk. An interval of 0 reports after every successful read.
                if (System.currentTimeMillis() - lastVolumeTime >= mVolumeInterval) {
                    lastVolumeTime = System.currentTimeMillis();
                    // The volume is computed into a local before posting, because the lambda runs
                    // later on the main thread while the next read overwrites buffer.
                    int volume = volume(buffer, read, config.audioFormat);
                    post(listener -> listener.onVoiceVolume(volume));
                }
            }
        }
        // The duration comes from the byte count, not from wall time. For example, 1,920,000 bytes
        // at 32000 bytes per second gives 60000 ms.
        long recordTime = pcm.size() * 1000L / byteRate;
        // The flag is cleared here as well, so a recording that ended by reaching maxBytes also
        // lets the next start through.
        isRecording = false;
        audioRecord.stop();
        audioRecord.release();
        try {
            writeWav(path, pcm.toByteArray(), config);
            post(listener -> listener.onFileSaveSuccess(path, recordTime));
        } catch (IOException e) {
            post(listener -> listener.onFileSaveFailed("录音文件保存失败"));
        }
        // onStopRecording is posted after the save result, so listeners see success or failure
        // first.
        post(StatusListener::onStopRecording);
    }

    //按 PCM 振幅的均方值换算分贝，限制在 0~100
    private static int volume(byte[] data, int length, int audioFormat) {
        double sum = 0;
        int count = 0;
        if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) {
            for (int i = 0; i < length; i++, count++) {
                // 8-bit samples are unsigned and centred on 128. Subtracting 128 and shifting left
                // by 8 puts them on the 16-bit scale, so byte 0xFF gives (255-128)<<8 = 32512.
                int v = ((data[i] & 0xff) - 128) << 8;
                sum += (double) v * v;
            }
        } else {
            for (int i = 0; i + 1 < length; i += 2, count++) {
                // Samples are little-endian 16-bit. The low byte is masked to unsigned while the
                // high byte keeps its sign, so bytes 0x00 and 0x10 give 4096. A trailing odd byte
                // is skipped by the i + 1 < length test.
                int v = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
                sum += (double) v * v;
            }
        }
        if (count == 0 || sum == 0) {
            return 0;
        }
        // The result is 10·log10 of the mean square. A single 16-bit sample of 4096 gives
        // 10*log10(16777216) ≈ 72.2, returned as 72. Silence returns 0 through the check above
        // instead of taking the log of 0.
        double db = 10 * Math.log10(sum / count);
        return (int) Math.max(0, Math.min(100, db));
    }

    //44 字节 wav 头 + PCM 数据
    private static void writeWav(String path, byte[] pcm, RecordConfig config) throws IOException {
        int channels = channels(config);
        int bits = bits(config);
        int byteRate = config.sampleRate * channels * bits / 8;
        byte[] header = new byte[44];
        writeString(header, 0, "RIFF");
        // The RIFF size counts everything after its own 8 bytes: the remaining 36 header bytes
        // plus the data. For example, 1,920,000 PCM bytes give 1,920,036.
        writeInt(header, 4, 36 + pcm.length);
        writeString(header, 8, "WAVE");
        writeString(header, 12, "fmt ");
        // An fmt chunk length of 16 and an audio format of 1 describe plain PCM.
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, channels);
        writeInt(header, 24, config.sampleRate);
        writeInt(header, 28, byteRate);
        // Block align is the number of bytes per sample frame. For example, stereo 16-bit gives
        // 2*16/8 = 4.
        writeShort(header, 32, channels * bits / 8);
        writeShort(header, 34, bits);
        writeString(header, 36, "data");
        writeInt(header, 40, pcm.length);
        // Any existing file at path is overwritten. try-with-resources closes the stream even if a
        // write throws, and the IOException reaches record.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(header);
            out.write(pcm);
        }
    }

    private static int channels(RecordConfig config) {
        // Only CHANNEL_IN_STEREO counts as two channels. Every other config is treated as mono for
        // byte rates and the header.
        return config.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    private static int bits(RecordConfig config) {
        // Only ENCODING_PCM_8BIT gives 8 bits. Every other format is sized as 16-bit.
        return config.audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    private static void writeString(byte[] b, int offset, String s) {
        // Writes exactly four chars as their low bytes, which is the length of every chunk id used
        // here.
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    private static void writeInt(byte[] b, int offset, int v) {
        for (int i = 0; i < 4; i++) {
            // Bytes are written little-endian, lowest byte first, as WAV requires. For example,
            // 0x12345678 is written as 78 56 34 12.
            b[offset + i] = (byte) (v >> (8 * i));
        }
    }

    private static void writeShort(byte[] b, int offset, int v) {
        b[offset] = (byte) v;
        b[offset + 1] = (byte) (v >> 8);
    }

    private interface Call {
        void call(StatusListener listener);
    }

    //切到主线程回调，监听已移除时不回调
    private void post(Call call) {
        // mStatusListener is read when the Runnable runs on the main thread, so callbacks that
        // were already queued are dropped after unStatusListener.
        mHandler.post(() -> {
            if (mStatusListener != null) {
                call.call(mStatusListener);
            }
        });
    }

    /**
     * 录音参数，取值同 AudioRecord 构造参数
     */
    public static class RecordConfig {
        private final int audioSource;
        private final int sampleRate;
        private final int channelConfig;
        private final int audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }
}
