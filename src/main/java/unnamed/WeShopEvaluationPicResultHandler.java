/*
 * Applies the pictures returned from selection to the evaluation view and starts uploading them.
 * Only request code 60234 with result code 50000 is handled, and the returned list replaces the
 * view's selection. The view then either shows a grid with a new adapter and a PicUploadTask for
 * each pending picture, or falls back to the add-picture area.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * 选择照片返回时，将返回的照片集合加入到评价窗口中
 * 
 *
 */
public final class WeShopEvaluationPicResultHandler implements ActivityResultListener
{
	public WeShopEvaluationPicResultHandler(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}
	
	private WeShopEvaluationView evaluationView;
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 60234 && resultCode == 50000)
		{
			ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");
			// A missing list keeps the earlier selection, and the size check below then runs on
			// that.
			if (selectedPics != null)
			{
				WeShopEvaluationView.setSelectedPics(this.evaluationView, selectedPics);
			}

			// More than one entry is needed to show the grid; with zero or one entry the add area
			// comes back and the grid is hidden.
			if (WeShopEvaluationView.getSelectedPics(this.evaluationView).size() > 1)
			{
				// 隐藏点击区域
				WeShopEvaluationView.getAddPicArea(this.evaluationView).setVisibility(View.GONE);

				// 显示图片列表
				WeShopEvaluationView.getPicGrid(this.evaluationView).setVisibility(View.VISIBLE);
				// A new adapter is built from the selection each time. The upload loop stops
				// before the adapter's last position, so that position is never uploaded; each
				// task gets the view and its index.
				WeShopEvaluationView.setPicAdapter(this.evaluationView, new WeShopEvaluationAdapter(this.evaluationView, WeShopEvaluationView.getSelectedPics(this.evaluationView)));
				WeShopEvaluationView.getPicGrid(this.evaluationView).setAdapter(WeShopEvaluationView.getPicAdapter(this.evaluationView));

				// 设置输入框的位置
				RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams)WeShopEvaluationView.getInputLayout(this.evaluationView).getLayoutParams();
				parameters.addRule(RelativeLayout.BELOW, R.id.activity_multi_select_bottom_tools);
				WeShopEvaluationView.getInputLayout(this.evaluationView).setLayoutParams(parameters);

				// 上传图片开始
				for (int i = 0; i < WeShopEvaluationView.getPicAdapter(this.evaluationView).getCount() - 1; i++)
				{
					// 进度未到100的图片进行上传
					if (WeShopEvaluationView.getPicAdapter(this.evaluationView).getEvaluationItem(i).progress != 100)
					{
						// Pictures already at progress 100 are skipped, so repeating the pick does
						// not upload them twice. The uploads share the AsyncTask pool.
						PicUploadTask task = new PicUploadTask(this.evaluationView, i);
						if (Build.VERSION.SDK_INT >= 11)
							task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						else
							task.execute(new Void[0]);
					}
				}
			}
			else
			{
				WeShopEvaluationView.getAddPicArea(this.evaluationView).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(this.evaluationView).setVisibility(View.GONE);
			}
		}
	}
}
