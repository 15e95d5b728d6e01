// Stand-in for AndroidX activity helper: StringBuilder factory.
package androidx.activity.result;

public class a_2 {
    public static StringBuilder c(String s) {
        return new StringBuilder(s);
    }
}
