// Stand-in for the image loader's request (Glide): shows the placeholder, then loads the URL's
// bytes off the main thread, decodes them and sets the image on the main thread.
package d.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class j {
    public final String url;
    public int placeholder;

    public j(String url) {
        this.url = url;
    }

    /** Sets a decoding option; this stand-in decodes every image at its full size. */
    public j p(Object option, Object value) {
        return this;
    }

    public j i(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public void v(final ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        // A view bound again before its image arrives keeps only the newest request's image.
        view.setTag(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null && url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (IOException e) {
                    Log.w("ImageLoader", "Failed to load " + url, e);
                }
            }
        }).start();
    }
}
