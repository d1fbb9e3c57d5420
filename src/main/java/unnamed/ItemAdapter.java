/*
 * Grid adapter that renders each ActionItem as an icon and a title, and in one template as an
 * unread-count badge as well. getView reuses the ItemViewHolder tagged on a recycled view;
 * otherwise it inflates grid_item and caches the looked-up views in a new holder. The icon url is
 * the item's 32x32 path with a density-matched size swapped in, loaded through the activity's
 * imageLoader. Outside template type 26, the last position acts as an options entry rather than an
 * item.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.main;

import java.util.ArrayList;

/**
 * 图标列表 的适配器
 */
public final class ItemAdapter extends BaseAdapter {
	final main activity;
	/** 上下文对象 */
	Context context;
	
	/** 系统的布局加载服务 */
	private LayoutInflater inflater;
	/**
	 * Raw list whose elements getView casts to ActionItem, so any other element type fails there.
	 */
	private ArrayList items = null;
	
	public ItemAdapter(main main,Context context, ArrayList items) {
		this.activity = main;
		//上下文对象
		this.context = context;
		//图标列表
		this.items = items;
		//初始化布局加载服务
		this.inflater = (LayoutInflater) context
								.getSystemService(
									Context.LAYOUT_INFLATER_SERVICE
								);                 
	}                       
	
	public final int getCount() { 
		return items.size();    
	}      
	
	public final Object getItem(int position) {
		return items.get(position);   
	}    
	
	public final long getItemId(int position) { 
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;     
	}        
	
	public final View getView(final int position, View convertView, ViewGroup parent) {      
		final ActionItem item = (ActionItem) items.get(position);             
		ItemViewHolder holder = null;             
		// The holder is reused only when the recycled view carries a tag of the right type; a
		// missing or foreign tag means a fresh inflate.
		if (
			convertView != null 
			&&
			convertView.getTag() != null
			&&
			convertView.getTag() instanceof ItemViewHolder)
		{                     
			// 首选从原有的缓存中获取变量                    
			holder = (ItemViewHolder) convertView.getTag();          
		} else {                  
			//重新构造变量            
			holder = new ItemViewHolder(ItemAdapter.this);            
			convertView = inflater.inflate(R.layout.grid_item, null); 
			
			convertView.findViewById(2131361833);
			
			holder.image = (ImageView) convertView.findViewById(R.id.grid_item_image);
			holder.text = (TextView) convertView.findViewById(R.id.grid_item_text);
			holder.message = (TextView) convertView.findViewById(R.id.grid_item_message);
			
			convertView.setTag(holder);
		}   
	 	                       
		// Density is compared exactly, so only 0.75, 1, 1.5 and 2 get their own sizes. For
		// example, 1.5 turns a path containing 32x32 into 96x96, while a density of 3 falls back
		// to 64x64. A path without 32x32 is used unchanged.
		DisplayMetrics metrics = new DisplayMetrics();      
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);    
		String iconpath = null;      
		if (metrics.density == 0.75) {           
			iconpath = item.icon.replace("32x32", "48x48");       
		} else if (metrics.density == 1) {           
	    	iconpath = item.icon.replace("32x32", "64x64");     
	    } else if (metrics.density == 1.5) {           
	    	iconpath = item.icon.replace("32x32", "96x96");       
	    } else if (metrics.density == 2) {          
	    	iconpath = item.icon.replace("32x32", "128x128");     
	    } else {         
	    	iconpath = item.icon.replace("32x32", "64x64");      
	    }
        
		holder.text.setText(item.title);       
		
		// 非 26 类型时，最后一项为选项入口
    	if(MyApplication.templateType != 26) {
		
	        // 非最后的选项时                
	        if(position != items.size() - 1){                    
	        	// Every non-last position loads its density-adjusted icon and launches its own
	        	// item on click.
	        	activity.imageLoader.loadImage(
			   			context,
			   			Logger.buildImageUrl(
			   					context,
			   					iconpath,
			   					0,
			   					0
			   				)
			   			,holder.image,
			   			null,
			   			0,
			   			0,
			   			null,
			   			0);
	        	
		        // The click listener is set again on each bind, so a recycled view never keeps the
		        // previous item's handler.
		        convertView.setOnClickListener(
		        			new ActivityItemClickListener(this,item)
		        		);
	        } else {                    
	            // The last position shows fixed image and text resources instead of its item's own
	            // data, and a click opens the options screen.
	            holder.image.setImageResource(2130837619);
	            holder.text.setText(activity.getResources()
	            						.getString(2131165242));
	            convertView.setOnClickListener(
            			new OptionsClickListener(this)
            		);
	        }
    	} else {
    	
    		// In template 26 every position, the last one included, is a normal item that may
    		// carry a badge.
    		activity.imageLoader.loadImage(
		   			context,
		   			Logger.buildImageUrl(
		   					context,
		   					iconpath,
		   					0,
		   					0
		   				)
		   			,holder.image,
		   			null,
		   			0,
		   			0,
		   			null,
		   			0);
    		
            // 判断是否显示信息数量
            if (
            	main.isShowMessageCount(activity)
            	&&
            	item.type == 250
            	&&
            	MyApplication.unreadCount > 0)
            {
            	// The badge shows only when main allows message counts, the item type is 250 and
            	// the unread count is positive. Otherwise it is hidden, so a recycled view cannot
            	// keep a stale count.
            	holder.message.setVisibility(View.VISIBLE);
                holder.message.setText(MyApplication.unreadCount + "");
            } else {
                holder.message.setVisibility(View.GONE);
            }
             
            // 载入activity
        	convertView.setOnClickListener(new ActivityItemClickListener(this,item));
        
    	}         
	
    return convertView;   
	} 
	}
