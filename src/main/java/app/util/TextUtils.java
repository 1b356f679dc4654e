/*
 * Static helpers that build strings by concatenation or with a StringBuilder, plus a linear scale,
 * a debug log call and two helpers that turn a Parcel or a failure into objects for the caller.
 * The class has no fields, so no state passes between calls and they can run in any order. Three
 * of them append to a builder the caller passes in, so that builder keeps the added text.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.y.l;

import org.xmlpull.v1.XmlPullParser;

public class TextUtils
{
    /**
     * Subtracts f2 from f, multiplies by f3, then adds f4; for example f=5, f2=1, f3=2, f4=3 gives
     * (5-1)*2+3 = 11.
     */
    public static float scaleAndOffset(float f, float f2, float f3, float f4)
    {
        return ((f - f2) * f3) + f4;
    }

    /**
     * A null text goes through String.valueOf as "null", so lengthPlus(null, 1) returns 5 rather
     * than throwing.
     */
    public static int lengthPlus(String text, int addend)
    {
        return String.valueOf(text).length() + addend;
    }

    public static String concatWithFragment(String s, Fragment fragment, String s1)
    {
        return s + fragment + s1;
    }

    public static String concat(String s, String s1)
    {
        return s + s1;
    }
    
    public static String concat3(String s, String s1, String s2)
    {
        return s + s1 + s2;
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder stringBuilder, String s1)
    {
        stringBuilder.append(parser.getPositionDescription());
        stringBuilder.append(s1);
        return stringBuilder.toString();
    }

    public static StringBuilder buildString4(int i, String s, String s1, String s2, String s3)
    {
        // The int is only the starting capacity, not a limit; longer text makes the buffer grow.
        return new StringBuilder(i).append(s).append(s1).append(s2).append(s3);
    }

    public static StringBuilder newBuilder(String s)
    {
        return new StringBuilder().append(s);
    }

    public static void logFragment(StringBuilder stringBuilder, Fragment fragment, String s1)
    {
        // The fragment's text is added to the caller's builder, and the builder's whole content is
        // logged with s1 as the tag.
        stringBuilder.append(fragment);
        Log.d(s1, stringBuilder.toString());
    }

    public static RemoteException remoteException(String s, Throwable throwable)
    {
        l.Z1(s, throwable);
        // The returned exception carries neither the message nor the throwable.
        return new RemoteException();
    }

    public static d.c.b.a.c.a readBinder(Parcel parcel)
    {
        d.c.b.a.c.a result = d.c.b.a.c.a.a_2.y0(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not read from or reuse it afterwards.
        parcel.recycle();
        return result;
    }

    public static String buildStringInt(int i, String s, int j)
    {
        StringBuilder stringBuilder = new StringBuilder(i);
        stringBuilder.append(s);
        stringBuilder.append(j);
        return stringBuilder.toString();
    }

    public static String buildStringIntPair(int i, String s, int j, String s1, int k)
    {
        StringBuilder stringBuilder = new StringBuilder(i);
        stringBuilder.append(s);
        stringBuilder.append(j);
        stringBuilder.append(s1);
        stringBuilder.append(k);
        return stringBuilder.toString();
    }

    public static String buildStringPair(int i, String s, String s1)
    {
        StringBuilder stringBuilder = new StringBuilder(i);
        stringBuilder.append(s);
        stringBuilder.append(s1);
        return stringBuilder.toString();
    }

    public static String buildStringTriple(int i, String s, String s1, String s2)
    {
        StringBuilder stringBuilder = new StringBuilder(i);
        stringBuilder.append(s);
        stringBuilder.append(s1);
        stringBuilder.append(s2);
        return stringBuilder.toString();
    }

    public static String appendRecyclerDescription(RecyclerView recyclerView, StringBuilder stringBuilder)
    {
        stringBuilder.append(recyclerView.A());
        return stringBuilder.toString();
    }

    public static String concatUri(String s, Uri uri)
    {
        return s + uri;
    }
}
