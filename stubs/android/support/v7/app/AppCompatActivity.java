package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, which is served only as AARs that bring
 * their own resources. It is a plain Activity and adds nothing.
 */
public class AppCompatActivity extends Activity {
}
