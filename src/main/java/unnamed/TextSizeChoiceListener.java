/*
 * Maps the chosen index 0, 1 or 2 to the small, medium or large text appearance. It commits that
 * choice as txtSize, closes the dialog and reloads the content.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 选定字体大小：存为 TextAppearance 样式 id，按新大小重新显示内容
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private static final int[] SIZES = { android.R.style.TextAppearance_Small,
			android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private TextSizeMenuListener owner;

	TextSizeChoiceListener(TextSizeMenuListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// which must be 0 to 2; any other index throws ArrayIndexOutOfBoundsException.
		owner.contentView.preferences.edit().putInt("txtSize", SIZES[which]).commit();
		dialog.dismiss();
		new ContentHtmlLoader(owner.contentView).run();
	}
}
