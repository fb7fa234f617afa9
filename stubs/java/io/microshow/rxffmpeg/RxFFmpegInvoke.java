/*
 * Stand-in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg, not served; the real one bundles
 * ffmpeg as a native library): runs the command with the system's /usr/bin/ffmpeg. As in RxFFmpeg,
 * element 0 of the array is the program name ("ffmpeg") and the rest are its arguments; options the
 * bundled ffmpeg took but the system's no longer knows are translated. Progress is read from
 * ffmpeg's stderr (time= against the input's Duration:).
 */
package io.microshow.rxffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            List<String> args = new ArrayList<>();
            args.add("/usr/bin/ffmpeg");
            for (String arg : Arrays.asList(command).subList(Math.min(1, command.length), command.length)) {
                // -intra (every frame a keyframe) is gone from newer ffmpeg; -g 1 says the same
                if ("-intra".equals(arg)) args.addAll(Arrays.asList("-g", "1"));
                else args.add(arg);
            }
            Process process = new ProcessBuilder(args).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            emitter.setCancellable(process::destroy);
            process.getOutputStream().close();
            long durationUs = 0;
            String last = "";
            StringBuilder line = new StringBuilder();
            try (Reader err = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8)) {
                for (int c; (c = err.read()) != -1; ) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    if (line.length() == 0) continue;
                    last = line.toString();
                    line.setLength(0);
                    Matcher d = DURATION.matcher(last);
                    if (durationUs == 0 && d.find()) durationUs = micros(d);
                    Matcher t = TIME.matcher(last);
                    if (t.find() && durationUs > 0) {
                        long timeUs = micros(t);
                        emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS,
                                (int) Math.min(100, timeUs * 100 / durationUs), timeUs));
                    }
                }
            }
            if (line.length() > 0) last = line.toString();
            int exit = process.waitFor();
            if (exit == 0) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, durationUs));
                emitter.onComplete();
            } else {
                emitter.tryOnError(new IOException("ffmpeg exited with " + exit + ": " + last));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static long micros(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1_000_000);
    }
}
