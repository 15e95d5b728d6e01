// Stand-in for Google Mobile Ads: the rewarded ad load callback.
package k5;

import t4.LoadCallback;

public abstract class c_2 extends LoadCallback {
}
