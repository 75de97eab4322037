/* Stand-in for a video-transcoding library's composer: it takes the source and destination, the
 * GL filter, the fill mode, the listener and the executor that the editor hands it, and copies the
 * video's tracks as they are with the platform's extractor and muxer. Drawing each frame through
 * the film filter is the library's GL renderer, a host part that is not rebuilt, so the copy has no
 * film look. */
package composer;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import filters.ArtGlFilter;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;

/**
 * Writes the video into a new MP4 file and tells its listener how far it is, whether it finished,
 * failed or was cancelled.
 */
public final class VideoComposer {

    /** Hears the composition's progress (0 to 1) and its end, on the composing thread. */
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    public final FileDescriptor source;
    public final FileDescriptor destination;
    public final String destinationPath;
    /**
     * fillMode, filter and executor are only held; nothing here reads them, so the copy keeps the
     * source's size and look.
     */
    public int fillMode;
    public ArtGlFilter filter;
    public Listener listener;
    public ExecutorService executor;
    public volatile boolean canceled;

    public VideoComposer(FileDescriptor source, FileDescriptor destination) {
        this.source = source;
        this.destination = destination;
        this.destinationPath = null;
    }

    public VideoComposer(FileDescriptor source, String destinationPath) {
        this.source = source;
        this.destination = null;
        this.destinationPath = destinationPath;
    }

    /** Stops a running composition at its next sample; the listener then hears onCanceled. */
    public void cancel() {
        canceled = true;
    }

    /** Copies every track's samples into the destination; runs on the executor. */
    public void compose() {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source);
            muxer = destination != null
                    ? new MediaMuxer(destination, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                    : new MediaMuxer(destinationPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            long duration = 0;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                }
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!canceled && (info.size = extractor.readSampleData((ByteBuffer) buffer.clear(), 0)) >= 0) {
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                if (duration > 0 && listener != null) {
                    listener.onProgress(Math.min(1.0, info.presentationTimeUs / (double) duration));
                }
                extractor.advance();
            }
            muxer.stop();
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(e);
            }
            return;
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
        if (listener == null) {
            return;
        }
        if (canceled) {
            listener.onCanceled();
        } else {
            listener.onProgress(1.0);
            listener.onCompleted();
        }
    }
}
