/*
 * AsyncTask that fetches an icon by url, scales it to 60% of the screen width, caches it as a PNG
 * in private app files and shows it in an ImageView. Later runs for the same url read the cache
 * file instead of downloading. onPostExecute makes the icon clickable only when the content has no
 * options and marks main's icon as loaded. It counts down main's latch on every completion,
 * including when no bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2955519.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/*
 *  下载并缓存图标，显示到指定的ImageView
 */
public final class IconLoadTask2 extends AsyncTask {

    private Context context;
    private ImageView imageView;
    ArrayList<ActionItem> items;
    final main activity;
    
    public IconLoadTask2(main main,Context context,ImageView imageView,
			ArrayList<ActionItem> items) {
    	this.activity = main;     
        this.context = context;         
        this.imageView = imageView;   
        
        this.items = items;
    }  

    @Override        
    protected final Object doInBackground(Object[] params) {    
        // The first parameter must be the icon url as a String.
        return loadIcon((String[])params);   
    }   
    
    @Override       
    protected final void onPostExecute(Object bitmap) {    
        if(bitmap != null){
            imageView.setImageBitmap((Bitmap) bitmap);
            // 没有options
            if (
        		main.getContent(activity)
            		.settings.optionCount == 0) {
            	imageView.setOnClickListener(new IconClickListener2(this)); 
            }
            
            //加载完成
            main.setIconLoaded(activity,true);
        }
        
        // 计数减一
        main.getLatch().countDown();
    }   

    private Bitmap loadIcon(String... params) {       
        Bitmap icon = null;          
        try {                    
            String url = params[0];  
            
          //定义缓存文件名           
          	String cachefilename = 
          			"ZHUI_ICONCACHE_" + ImageUtils
          							.md5(url)
          							+ ".png";         
          	
        	// The cache name embeds the ImageUtils.md5 value of the url, so one url always maps to
        	// one file, while a different url downloads again.
        	if (
    			activity
    				.getFileStreamPath(cachefilename)
    				.exists()) {
          		//文件已经存在，则直接读取缓存文件           
              	icon =  BitmapFactory.decodeFile(
              						activity.getFileStreamPath(cachefilename)
              							.getAbsolutePath()
              					);          
            } else {               
              	Bitmap original = HttpHelper.downloadBitmap(context, url);                   
              	int picheight = original.getHeight(); 
              	int picwidth = original.getWidth(); 
              	int newwidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;                   
              	// The height keeps the aspect ratio using integer math. A 480-pixel-wide screen
              	// gives width 288, so a 100x50 picture becomes 288x144. A zero picture width
              	// throws here, and the catch below handles it.
              	int newheight = newwidth * picheight / picwidth;                    
              	icon = Bitmap.createScaledBitmap(original, newwidth, newheight, true);                         
              	// 尺寸相同时返回的是原图，不能回收
              	if (original != icon) {
              		original.recycle();
              	}
              	//Bitmap存入缓存文件(为提高读取速度，统一使用png格式压缩)            
            	FileOutputStream fos = activity
						.openFileOutput(
							cachefilename,
							Context.MODE_PRIVATE
						);   
                // The quality argument has no effect for PNG, which is lossless.
                icon.compress(Bitmap.CompressFormat.PNG, 90, fos);                      
                fos.close();     
            }     
        } catch(Exception e) {               
            // 打印异常信息
          e.printStackTrace();    
        }          
        
        // Null when any step before scaling fails; a failure while writing the cache still returns
        // the scaled icon.
        return icon;      
    }}
