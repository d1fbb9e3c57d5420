/*
 * Holder for the views of one feed row on a person's page; the constructor takes the adapter and a
 * row type byte but stores neither and sets no field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 个人主页动态列表的一行
 */
final class PersonFeedHolder {
	ImageView avatar;
	TextView nickName;
	TextView createTime;
	ImageView singleImage;
	RelativeLayout multiProducts;
	TextView productTitle;
	TextView productExt;
	ImageView productImage;
	TextView operations;
	TextView productPrice;
	TextView productProvider;

	PersonFeedHolder(PersonDetailAdapter adapter, byte type) {
	}
}
