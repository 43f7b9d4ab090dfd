package K4;

/** AndroidX AppCompatActivity under the name these activities extend (see app.activity.BaseAppActivity). */
public class BaseAppActivity extends app.activity.BaseAppActivity {
}
