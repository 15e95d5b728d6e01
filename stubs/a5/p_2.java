// Stand-in for Google Mobile Ads: the client the native loader builder takes.
package a5;

public class p_2 {
    public static final p_2 f = new p_2();
    public final Object b = new Object();
}
