// Stand-in for RxFFmpeg (JitPack only, native ffmpeg): runs a command without ffmpeg by copying the
// input file (-i) to the output path (last argument), reporting progress and the finish.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Runs the command on an io thread; the events arrive on the main thread. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> run(command, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the path after the last -i and the final argument are read, and every other option is
     * ignored. No filter, codec or trim takes effect, and the output is a byte-for-byte copy of
     * the input, unlike RxFFmpeg, which passes the whole command to its native ffmpeg.
     */
    private static void run(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) throws Exception {
        String input = null;
        for (int i = 0; i < command.length - 1; i++) {
            if ("-i".equals(command[i])) {
                input = command[i + 1];
            }
        }
        if (input == null || command.length < 2 || input.equals(command[command.length - 1])) {
            emitter.onError(new IllegalArgumentException("Invalid command: no input or output file"));
            return;
        }
        File source = new File(input);
        File target = new File(command[command.length - 1]);
        if (!source.isFile()) {
            emitter.onError(new FileNotFoundException(input + ": No such file or directory"));
            return;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long start = System.currentTimeMillis();
        long total = Math.max(source.length(), 1);
        long copied = 0;
        int reported = -1;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (emitter.isCancelled()) {
                    break;
                }
                out.write(buffer, 0, read);
                copied += read;
                int percent = (int) (copied * 100 / total);
                if (percent != reported) {
                    reported = percent;
                    emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, percent,
                            System.currentTimeMillis() - start));
                }
            }
        }
        if (emitter.isCancelled()) {
            target.delete();
            return;
        }
        if (reported != 100) {
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, 100, System.currentTimeMillis() - start));
        }
        emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, System.currentTimeMillis() - start));
        emitter.onComplete();
    }
}
