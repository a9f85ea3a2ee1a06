/*
 * Callback that asks the host to replace a fragment using the given Bundle.
 */
package com.ralrilor.motorlisting.Interfaces;

import android.os.Bundle;

public interface ReplaceFragmentWithBundleInterface {
    void replaceFragment(Bundle bundle);
}
