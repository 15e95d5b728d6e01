// Stand-in for AndroidX app-compat: AppCompatActivity.
package f;

public class e extends android.app.Activity {
    public e() {
    }
}
