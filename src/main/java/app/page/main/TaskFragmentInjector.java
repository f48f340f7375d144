package app.page.main;

import com.open.pxt.page.main.TaskFragment;

/**
 * Declares the one hook that performs member injection on a TaskFragment.
 */
public interface TaskFragmentInjector {
    void injectTaskFragment(TaskFragment fragment);
}
