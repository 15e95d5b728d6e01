// Stand-in for Google Mobile Ads: null checks.
package u5;

public class m_2 {
    public static <T> T i(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
