/*
 * Loops a 60-frame PNG sequence in an ImageView by emitting a tick every 16 ms, turning each tick
 * into a frame index and decoding that frame to a Bitmap off the main thread. The raw bytes of
 * each frame are read from resources the first time that frame is needed and kept in a
 * per-instance array, so later loops only decode. Decoded bitmaps move to the main thread, where
 * they are set on the view, and ticks that arrive while the main thread is still busy are dropped.
 * Call start first; stop cancels the ticking and releases both the subscription and the view.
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

public final class RxSequenceAnimationBG {

    /**
     * The tick index picks positions 0 to 59 in this array, so reordering entries reorders the
     * animation, and adding entries lengthens both the loop and the byte cache.
     */
    private static final int[] PNG_RESOURCES = new int[] {
            R.drawable.animation_makub1,
            R.drawable.animation_makub2,
            R.drawable.animation_makub3,
            R.drawable.animation_makub4,
            R.drawable.animation_makub5,
            R.drawable.animation_makub6,
            R.drawable.animation_makub7,
            R.drawable.animation_makub8,
            R.drawable.animation_makub9,
            R.drawable.animation_makub10,
            R.drawable.animation_makub11,
            R.drawable.animation_makub12,
            R.drawable.animation_makub13,
            R.drawable.animation_makub14,
            R.drawable.animation_makub15,
            R.drawable.animation_makub16,
            R.drawable.animation_makub17,
            R.drawable.animation_makub18,
            R.drawable.animation_makub19,
            R.drawable.animation_makub20,
            R.drawable.animation_makub21,
            R.drawable.animation_makub22,
            R.drawable.animation_makub23,
            R.drawable.animation_makub24,
            R.drawable.animation_makub25,
            R.drawable.animation_makub26,
            R.drawable.animation_makub27,
            R.drawable.animation_makub28,
            R.drawable.animation_makub29,
            R.drawable.animation_makub30,
            R.drawable.animation_makub31,
            R.drawable.animation_makub32,
            R.drawable.animation_makub33,
            R.drawable.animation_makub34,
            R.drawable.animation_makub35,
            R.drawable.animation_makub36,
            R.drawable.animation_makub37,
            R.drawable.animation_makub38,
            R.drawable.animation_makub39,
            R.drawable.animation_makub40,
            R.drawable.animation_makub41,
            R.drawable.animation_makub42,
            R.drawable.animation_makub43,
            R.drawable.animation_makub44,
            R.drawable.animation_makub45,
            R.drawable.animation_makub46,
            R.drawable.animation_makub47,
            R.drawable.animation_makub48,
            R.drawable.animation_makub49,
            R.drawable.animation_makub50,
            R.drawable.animation_makub51,
            R.drawable.animation_makub52,
            R.drawable.animation_makub53,
            R.drawable.animation_makub54,
            R.drawable.animation_makub55,
            R.drawable.animation_makub56,
            R.drawable.animation_makub57,
            R.drawable.animation_makub58,
            R.drawable.animation_makub59,
            R.drawable.animation_makub60};
    private static final String TAG = "rx-seq-anim";
    private final Resources mResource;
    /**
     * There is one slot per frame, and a slot stays null until that frame is first shown; it is
     * filled only by the mapping step, never on the main thread.
     */
    private final byte[][] RAW_PNG_DATA = new byte[PNG_RESOURCES.length][];
    /**
     * This copy buffer is shared by every resource read. Reads never overlap because Rx delivers
     * ticks to the mapping step one at a time.
     */
    private final byte[] buff = new byte[1024];
    /**
     * This field is not final because stop clears it.
     */
    private ImageView mImageView;
    /**
     * Null before start and after stop; stop checks it to decide whether there is anything to
     * cancel.
     */
    private Subscription sub;

    public RxSequenceAnimationBG(Resources res, ImageView imageView) {
        mResource = res;
        mImageView = imageView;
    }

    public void start() {
        // Ticks are Longs counting up from 0, so at 16 ms per tick the 60 frames repeat about
        // every 960 ms.
        sub = Observable.interval(16, TimeUnit.MILLISECONDS)
                .map(new Func1<Long, Bitmap>() {
                    @Override
                    public Bitmap call(Long aLong) {
                        // Raw frame bytes are loaded once and cached; the bitmap is decoded every tick
                        int i = (int) (aLong % PNG_RESOURCES.length);
                        // Tick 125 maps to index 125 % 60 = 5. The first pass through an index
                        // reads its resource, and later passes reuse the cached bytes.
                        if (RAW_PNG_DATA[i] == null) {
                            try {
                                RAW_PNG_DATA[i] = read(PNG_RESOURCES[i]);
                            } catch (IOException e) {
                                Log.e(TAG, "IOException " + e);
                            }
                        }
                        // A new Bitmap is built on every tick, which is about 62 per second at
                        // this interval.
                        return  BitmapFactory.decodeByteArray(RAW_PNG_DATA[i], 0, RAW_PNG_DATA[i].length);

                    }
                })
                .subscribeOn(Schedulers.newThread())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap drawable) {
                        // Because of observeOn, this runs on the main thread. Frames decoded while
                        // the main thread lags are discarded by the drop stage rather than queued.
                        mImageView.setImageBitmap(drawable);
                    }
                })
                .subscribe()
        ;
    }

    /**
     * Does nothing if start never ran or stop already ran. Otherwise it cancels the tick stream,
     * so no more frames are decoded or set, then drops its references to the subscription and the
     * view.
     */
    public void stop() {
        if (sub != null) {
            sub.unsubscribe();
            sub = null;
            mImageView = null;
        }

    }

    /**
     * Reads one resource completely into memory. The whole compressed PNG is cached, not the
     * decoded bitmap.
     */
    private byte[] read(int redId) throws IOException {
        return streamToByteArray(inputStream(redId));
    }

    private InputStream inputStream(int resId) {
        return mResource.openRawResource(resId);
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns 0 or -1, then closes the stream. For
     * example, a 2500-byte resource whose reads each fill the buffer takes reads of 1024, 1024 and
     * 452 bytes.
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
