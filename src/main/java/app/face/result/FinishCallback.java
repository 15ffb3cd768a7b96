/*
 * Runs when the status view's progress animation ends: marks the session finished, hands the
 * stored result to the session's result listener, reporting a return event first when an activity
 * exists, and finishes the hosting activity. Each use of the activity is guarded by a null check,
 * because getActivity returns null once the fragment is detached.
 */
package app.face.result;

import app.report.EventReporter;

public class FinishCallback implements com.webank.facelight.ui.widget.StatusView.OnFinishListener {
    public final PostFinishTask task;

    public FinishCallback(PostFinishTask task) {
        this.task = task;
    }

    @Override
    public void onFinish() {
        task.fragment.session.finished = true;
        if (task.fragment.session.resultListener != null) {
            if (task.fragment.getActivity() != null) {
                EventReporter.report(task.fragment.getActivity(), "facepage_returnresult", "0", null);
            }
            task.fragment.session.resultListener.onFinish(task.result);
        }
        if (task.fragment.getActivity() != null) {
            task.fragment.getActivity().finish();
        }
    }
}
