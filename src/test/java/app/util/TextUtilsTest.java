/*
 * Calls each TextUtils helper once on small inputs and pins its result; Robolectric supplies a
 * working XML pull parser, Binder and Parcel.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;
import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class TextUtilsTest {
    @Test
    public void helpersFollowTheirDocumentedRules() throws Exception {
        assertEquals(10f, TextUtils.scaleAndOffset(5, 2, 3, 1), 0);
        assertEquals(6, TextUtils.lengthPlus(null, 2));
        assertEquals("a1b2", TextUtils.buildStringIntPair(1, "a", 1, "b", 2));
        assertEquals("xyz", TextUtils.buildString4(0, "x", "y", "z", "").toString());
        // The helper's exception must carry no message of its own, even though a message and a
        // cause are passed.
        assertNull(TextUtils.remoteException("failed", new Exception("cause")).getMessage());

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        StringBuilder builder = new StringBuilder("at ");
        String described = TextUtils.appendPositionDescription(parser, builder, "!");
        // The returned description must equal what ends up in the builder, so a caller can use
        // either one.
        assertEquals(described, builder.toString());

        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        // Rewinding to 0 lets the helper read back the binder just written, and it must return
        // that very object.
        parcel.setDataPosition(0);
        assertSame(binder, TextUtils.readBinder(parcel).asBinder());
    }
}
