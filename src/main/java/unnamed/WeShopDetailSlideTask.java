/*
 * Slides the detail page's info panel in steps. animatePanel runs in the background, sleeping
 * between steps and publishing progress. onProgressUpdate turns each step into a pixel amount for
 * WeShopDetailPageView.movePanel. onPostExecute flips the collapsed flag and clears the animating
 * flag that onPreExecute set.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

public final class WeShopDetailSlideTask extends AsyncTask
{
	private WeShopDetailPageView pageView;
	
	WeShopDetailSlideTask(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return this.animatePanel((Integer[])params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Void resultObj = (Void)result;
		// 收缩完成后隐藏面板，并切换展开状态
		if (!WeShopDetailPageView.isPanelCollapsed(this.pageView))
			WeShopDetailPageView.getInfoPanel(this.pageView).setVisibility(View.INVISIBLE);

		WeShopDetailPageView.setPanelCollapsed(this.pageView, Boolean.valueOf(!WeShopDetailPageView.isPanelCollapsed(this.pageView).booleanValue()));
		WeShopDetailPageView.setAnimating(this.pageView, false);
		super.onPostExecute(resultObj);
	}

	@Override
	protected final void onProgressUpdate(Object[] values)
	{
		Integer[] progresses = (Integer[])values;
		// Each step moves by the step size except the last, which moves only the remainder, so the
		// moves add up to the total. For total 100 and step 15, seven steps are taken: six move 15
		// and the last moves 100 - 90 = 10. For step -22, four steps move -22 and the fifth moves
		// -12.
		int length = Math.abs(progresses[1].intValue()) * progresses[2].intValue();
		int marginTop = progresses[0].intValue() - length;

		if (progresses[1].intValue() < 0)
			marginTop = marginTop > 0 ? progresses[1].intValue() : -(Math.abs(progresses[1].intValue()) - Math.abs(marginTop));
		else
			marginTop = marginTop > 0 ? progresses[1].intValue() : Math.abs(progresses[1].intValue()) - Math.abs(marginTop);

		WeShopDetailPageView.movePanel(this.pageView, marginTop);
	}

	// 提高线程优先级
	@Override
	protected final void onPreExecute()
	{
		WeShopDetailPageView.setAnimating(this.pageView, true);
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}

	/**
	 * 动画滑块面板的方法
	 * 
	 * @param progress
	 *            两个参数，第一个是面板的总高度，第二个为每步移动的像素(正数展开，负数收缩)
	 * @return 总是返回null
	 */
	private Void animatePanel(Integer... progress)
	{
		if (progress.length == 2)
		{
			// 先动画展开和收缩的部分
			int count = progress[0] / Math.abs(progress[1]);
			if (progress[0] % Math.abs(progress[1]) != 0)
				count++;

			// 进行动画
			for (int i = 0; i < count; i++)
			{
				// 每动画一次通知一次
				publishProgress(new Integer[]{progress[0], progress[1], i + 1});

				try
				{
					Thread.sleep(2);
				}
				catch (InterruptedException ex)
				{
					ex.printStackTrace();
				}
			}

			// 展开时增加一个先拉伸再还原的回弹效果
			if (progress[1] > 0)
			{
				// Only expansion bounces, by a tenth of the height in quarter-size steps. For
				// height 100 and step 15, bJustCount is 10 and bJustPixel is 3, which gives moves
				// of -3, -3, -3 and -1 and then the same amounts back up.
				int bJustCount = progress[0] * 10 / 100;
				int bJustPixel = progress[1] / 4;
				count = bJustCount / Math.abs(bJustPixel);
				if (bJustCount % Math.abs(bJustPixel) != 0)
					count++;

				// 展开
				for (int i = 0; i < count; i++)
				{
					publishProgress(new Integer[]{bJustCount, -bJustPixel, i + 1});
					try
					{
						Thread.sleep(20);
					}
					catch (InterruptedException ex)
					{
						ex.printStackTrace();
					}
				}

				// 还原
				for (int i = 0; i < count; i++)
				{
					publishProgress(new Integer[]{bJustCount, bJustPixel, i + 1});
					try
					{
						Thread.sleep(10);
					}
					catch (InterruptedException ex)
					{
						ex.printStackTrace();
					}
				}
			}
		}
		return null;
	}
}
