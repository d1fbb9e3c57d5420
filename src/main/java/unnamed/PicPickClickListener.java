/*
 * Opens the picture picker from the add button of the evaluation grid. It starts BaseActivity with
 * an action of type 200007, the first cover info and the pictures already selected, and waits for
 * a result under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopEvaluationView;

import java.io.Serializable;

final class PicPickClickListener implements View.OnClickListener {
    private WeShopEvaluationAdapter adapter;

    PicPickClickListener(WeShopEvaluationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.evaluationView), BaseActivity.class);
        ActionItem action = new ActionItem();
        action.type = 200007;
        // Only the first cover info is sent; an empty cover list makes get(0) throw.
        intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfos(adapter.evaluationView).get(0));
        intent.putExtra("ActionItem", action);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.evaluationView));
        WeShopEvaluationView.getActivity(adapter.evaluationView).startActivityForResult(intent, 60234);
    }
}
