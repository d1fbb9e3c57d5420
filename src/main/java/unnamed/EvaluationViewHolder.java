/*
 * Caches the views of one evaluation picture cell so a recycled cell avoids repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 评价图片一格的视图
 */
final class EvaluationViewHolder {
	ImageView picView;
	TextView percentText;
	View maskView;
	ImageView deleteView;

	EvaluationViewHolder(WeShopEvaluationAdapter adapter) {
	}
}
