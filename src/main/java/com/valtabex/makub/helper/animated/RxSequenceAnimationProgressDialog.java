/*
 * Plays a 60-frame preloading sequence in an ImageView by mapping 16 ms interval ticks to frame
 * indexes, decoding each frame's cached PNG bytes off the main thread and setting the result on
 * the view from the main thread. Each frame's bytes are read from resources lazily on first use
 * and then kept for the life of the instance. The view is fixed at construction, and stop only
 * cancels the tick stream, so the same instance can be started again after stopping.
 */
package com.valtabex.makub.helper.animated;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.valtabex.makub.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class RxSequenceAnimationProgressDialog {

    /**
     * The array order is the playback order, and the modulo in start wraps the index back to the
     * first entry after the last.
     */
    private static final int[] PNG_RESOURCES = new int[] {
            R.drawable.preloading1,
            R.drawable.preloading2,
            R.drawable.preloading3,
            R.drawable.preloading4,
            R.drawable.preloading5,
            R.drawable.preloading6,
            R.drawable.preloading7,
            R.drawable.preloading8,
            R.drawable.preloading9,
            R.drawable.preloading10,
            R.drawable.preloading11,
            R.drawable.preloading12,
            R.drawable.preloading13,
            R.drawable.preloading14,
            R.drawable.preloading15,
            R.drawable.preloading16,
            R.drawable.preloading17,
            R.drawable.preloading18,
            R.drawable.preloading19,
            R.drawable.preloading20,
            R.drawable.preloading21,
            R.drawable.preloading22,
            R.drawable.preloading23,
            R.drawable.preloading24,
            R.drawable.preloading25,
            R.drawable.preloading26,
            R.drawable.preloading27,
            R.drawable.preloading28,
            R.drawable.preloading29,
            R.drawable.preloading30,
            R.drawable.preloading31,
            R.drawable.preloading32,
            R.drawable.preloading33,
            R.drawable.preloading34,
            R.drawable.preloading35,
            R.drawable.preloading36,
            R.drawable.preloading37,
            R.drawable.preloading38,
            R.drawable.preloading39,
            R.drawable.preloading40,
            R.drawable.preloading41,
            R.drawable.preloading42,
            R.drawable.preloading43,
            R.drawable.preloading44,
            R.drawable.preloading45,
            R.drawable.preloading46,
            R.drawable.preloading47,
            R.drawable.preloading48,
            R.drawable.preloading49,
            R.drawable.preloading50,
            R.drawable.preloading51,
            R.drawable.preloading52,
            R.drawable.preloading53,
            R.drawable.preloading54,
            R.drawable.preloading55,
            R.drawable.preloading56,
            R.drawable.preloading57,
            R.drawable.preloading58,
            R.drawable.preloading59,
            R.drawable.preloading60};
    private static final String TAG = "rx-seq-anim";
    private final Resources mResource;
    /**
     * Starts as 60 null slots and fills in as each frame is first shown. Because it outlives stop,
     * a restart reuses bytes already read.
     */
    private final byte[][] RAW_PNG_DATA = new byte[PNG_RESOURCES.length][];
    /**
     * This buffer is reused across reads, which stay sequential because ticks reach the mapping
     * step one at a time.
     */
    private final byte[] buff = new byte[1024];
    /**
     * The view stays referenced after stop, so a later start draws into the same view.
     */
    private final ImageView mImageView;
    /**
     * This field is null until the first start and is overwritten by each later start.
     */
    private Subscription sub;

    public RxSequenceAnimationProgressDialog(Resources res, ImageView imageView) {
        mResource = res;
        mImageView = imageView;
    }

    public void start() {
        // Each start subscribes a new tick stream counting up from 0, so playback restarts at the
        // first frame.
        sub = Observable.interval(16, TimeUnit.MILLISECONDS)
                .map(new Func1<Long, Bitmap>() {
                    @Override
                    public Bitmap call(Long aLong) {
                        // Raw frame bytes are loaded once and cached; the bitmap is decoded every tick
                        int i = (int) (aLong % PNG_RESOURCES.length);
                        // With 60 frames, tick 61 gives 61 % 60 = 1, the second frame, which is
                        // read from resources only if no earlier tick filled its slot.
                        if (RAW_PNG_DATA[i] == null) {
                            try {
                                RAW_PNG_DATA[i] = read(PNG_RESOURCES[i]);
                            } catch (IOException e) {
                                Log.e(TAG, "IOException " + e);
                            }
                        }
                        // Decoding runs on every tick even when the bytes are cached, so CPU cost
                        // per frame stays constant after the first loop.
                        return  BitmapFactory.decodeByteArray(RAW_PNG_DATA[i], 0, RAW_PNG_DATA[i].length);

                    }
                })
                .subscribeOn(Schedulers.newThread())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap drawable) {
                        // Runs on the main thread. Bitmaps produced faster than the main thread
                        // accepts them are dropped upstream instead of buffered.
                        mImageView.setImageBitmap(drawable);
                    }
                })
                .subscribe()
        ;
    }

    /**
     * Cancels the ticking but leaves sub set, so a second call unsubscribes an already cancelled
     * subscription, which RxJava treats as a no-op.
     */
    public void stop() {
        if (sub != null) {
            sub.unsubscribe();
        }

    }

    /**
     * Returns the full compressed bytes of one resource. A read error propagates to the caller in
     * start, which logs it.
     */
    private byte[] read(int redId) throws IOException {
        return streamToByteArray(inputStream(redId));
    }

    private InputStream inputStream(int resId) {
        return mResource.openRawResource(resId);
    }

    /**
     * Appends chunks of up to 1024 bytes until read reports 0 or end of stream (-1), then closes
     * the stream and returns the collected bytes.
     */
    private byte[] streamToByteArray(InputStream stream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int bytesRead;
        while ((bytesRead = stream.read(buff, 0, buff.length)) > 0) {
            baos.write(buff, 0, bytesRead);
        }

        byte[] array = baos.toByteArray();
        stream.close();
        return array;
    }
}
