package scratch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class ProvTest {
  @Test public void t() {
    System.out.println("URI " + com.dordalix.sdk.ProviderContract.cityUri);
    android.content.ContentProviderClient c = RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("hu.belmevo.bundle.DaytonaBeach_lite");
    System.out.println("CLIENT " + c);
    System.out.println("URI " + com.dordalix.sdk.ProviderContract.cityUri);
  }
}
