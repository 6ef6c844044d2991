/*
 * Empty abstract Fragment base that the photo viewer page extends.
 */
package app.mediaviewer;

import androidx.fragment.app.Fragment;

public abstract class BaseMediaFragment extends Fragment {
}
