/*
 * Loads one bitmap off the UI thread for the RoundImageView it was created for, using
 * ImageLoader2's shared cache and wait queue. Depending on the load mode, doInBackground decodes a
 * media thumbnail, a local file or a freshly downloaded cache file. onPostExecute caches a good
 * result and then starts each queued task that is still pending, stopping at the first one that
 * throws. On failure it falls back to the default image. The view is held weakly and updated only
 * if ImageLoader2 still maps it to this task.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.RoundImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

/**
 * 根据图片的 URL 从网络或本地读取图片，并显示到 RoundImageView 上。
 */
final class ImageLoadTask extends AsyncTask<Object, Integer, Bitmap> {

    /**
     * Weak so that a running task does not keep a detached view alive; get() may return null once
     * the view is gone.
     */
    private final WeakReference viewRef;

    /**
     * Set in decodeBitmap from params[1], and replaced by the resolved URL for a local photo;
     * onPostExecute uses it as the cache key.
     */
    String imageUrl;
    /**
     * Copied from params[5] in decodeBitmap, and may be forced to 2 there (never mode 1). Results
     * of mode 4 are never cached.
     */
    private int loadMode; 
    /**
     * Supplies the shared cache, the queue and the context used in onPostExecute.
     */
    private ImageLoader2 loader;

    /**
     * 创建一个 ImageLoadTask 对象。
     * @param imageView 需要显示图片的 ImageView。
     */
    public ImageLoadTask(ImageLoader2 il, RoundImageView imageView) {
        loader = il;
        viewRef = new WeakReference(imageView);
    }
    
    @Override
    protected final Bitmap doInBackground(Object[] params) {
        return decodeBitmap(params);
    }

    @Override
    protected final void onPostExecute(Bitmap result) {
        Bitmap bitmap = result; 
        // A cancelled task's bitmap is treated like a failed load.
        if (isCancelled()) {
            bitmap = null;
        }

        if (bitmap != null) {
            if (loadMode != 4) {
                // Locked because the cache is shared by every task of the loader.
                synchronized (loader.cache) {
                    loader.cache.put(imageUrl, bitmap);
                }
            }
            
            // Each successful load pumps the queue, and i-- keeps the index on the element that
            // slid into the removed slot. For example, with queue [a, b], starting a removes it, i
            // returns to 0 and b is tried next.
            for (int i = 0; i < loader.queue.size(); i++) {
                QueuedImageTask queued = (QueuedImageTask)loader.queue.get(i);
                // Only tasks that are neither running nor finished are executed. Any exception
                // ends this pass and leaves the rest queued until another load succeeds.
                try {
                    if (queued.task.getStatus() != AsyncTask.Status.RUNNING && queued.task.getStatus() != AsyncTask.Status.FINISHED) {
                        queued.task.execute(queued.context, queued.imageUrl, queued.extra, queued.width, queued.height, queued.loadMode);
                        loader.queue.remove(i--);
                    }
                }
                catch (RejectedExecutionException e) { // 被拒绝时先停下
                    e.printStackTrace();
                    break;
                }
                catch (IllegalStateException e) { // 多线程问题：in Pending or Running state. 
                    e.printStackTrace();
                    break;
                }
                catch (Exception e) { 
                    e.printStackTrace();
                    break;
                }
            }
        }
        else {
            Logger.debug("ImageDownload ERROR", "bitmap = null");
            Logger.debug("ImageDownload ERROR", "bitmapURL =" + imageUrl);
            try {
                // If the default image itself runs out of memory, bitmap stays null and null is
                // what the view receives.
                Drawable defaultICON = loader.context.getResources().getDrawable(R.drawable.default_image);
                bitmap = ((BitmapDrawable)defaultICON).getBitmap();
            }
            catch (OutOfMemoryError e) {
            }
        }

        if (viewRef != null) {
            RoundImageView imageView = (RoundImageView)viewRef.get();
            // A view that has been bound to a newer task returns that task here, so this stale
            // result is not shown.
            ImageLoadTask task = ImageLoader2.getImageLoadTask(imageView);
            // Change bitmap only if this process is still associated with it  
            if (this == task) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
    
    /**
     * Reads its arguments in the order context, URL, source type, width, height, mode, then picks
     * a source. Modes 4 and 5 ask MediaStore for a mini thumbnail of the numeric image ID in the
     * URL, and 6 decodes the URL as a file path. Every other mode downloads into a private file
     * named from the URL's MD5; mode 2 decodes it at full size and the rest subsample it toward
     * 200 pixels. Returns null for an empty URL or any earlier failure.
     */
    private Bitmap decodeBitmap(Object... params) {
        
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565; // 目的是省内存
        Bitmap bmMax = null;
        
        Context context = (Context)params[0];
        imageUrl = (String)params[1];
        String sourceType = (String)params[2];
        int reqWidth = 0;
        int reqHeight = 0;
        if (params.length > 2) {            
            reqWidth = (Integer)params[3];
        }
        if (params.length > 3) {            
            reqHeight = (Integer)params[4];
        }
        // Read without a length check, so callers must pass all six arguments, as the queue pump
        // in onPostExecute does.
        loadMode = (Integer)params[5];
        
        // Any URL that is not on the image host gets mode 2, which means a full-size decode with no
        // subsampling. A local photo (mode 1) keeps its mode, so it is resolved below.
        if (imageUrl.indexOf("img.ralrotra.cn") < 0 && loadMode != 1 && loadMode < 4) {
            loadMode = 2;
        }
        
        if (imageUrl.equals("")) {
            return bmMax;
        }

        // 如果是本地照片，先转换成url。
        if (loadMode == 1) {
            imageUrl = Logger.resolvePhotoUrl(context, imageUrl, sourceType);
        } 

        String UrlMD5FileName;
        try {

            switch(loadMode) {
            case 4:
            case 5:
                // Long.parseLong needs a numeric ID here; a non-numeric one throws
                // NumberFormatException, which the outer catch turns into null.
                return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(imageUrl), MediaStore.Images.Thumbnails.MINI_KIND, options);
            case 6:
                // Decodes with default options, not the RGB_565 ones set above.
                return BitmapFactory.decodeFile(imageUrl);
            }
            
            // The name depends only on the URL, so repeated loads of one URL rewrite the same
            // private file.
            UrlMD5FileName = "ZHUI_ICONCACHE_" + ImageUtils.md5(imageUrl);
            // A null context is only logged; the next call then throws, and the outer catch
            // returns null.
            if (context == null) {
                Logger.debug("ImageDownload ERROR", "UrlMD5FileName = " + UrlMD5FileName);
                Logger.debug("ImageDownload ERROR", "context = null");
            }

            // 建立FileOutputStream
            FileOutputStream fosFile = context.openFileOutput(UrlMD5FileName,
                    Context.MODE_PRIVATE);

            // One attempt plus up to 3 retries, each writing the file anew, so no part of a failed
            // attempt stays in it. If every attempt fails, the file is deleted and the decode below
            // yields null.
            int retryCount = 0;
            boolean bResult = false;
            try {
                // 下载图片,写数据到FileOutputStream
                HttpHelper.download(context, imageUrl, fosFile);
                bResult = true;
            } catch (Exception e) {
                // 下载失败时最多重试 3 次
                while (!bResult && retryCount < 3) {
                    try {
                        Logger.debug("ImageDownload ERROR", "retry");
                        Logger.debug("ImageDownload ERROR", "retry imageUrl = "
                                + imageUrl);
                        fosFile.close();
                        fosFile = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
                        HttpHelper.download(context, imageUrl, fosFile);
                        bResult = true;
                    } catch (Exception e1) {
                        retryCount++;
                    }
                }

                if (!bResult) {
                    context.deleteFile(UrlMD5FileName);
                    fosFile.close();
                }
            }
            // 下载成功时关闭文件（失败时上面已关闭）
            if (bResult) {
                fosFile.close();
            }

            if (loadMode == 2) {
                return BitmapFactory.decodeFile(context.getFileStreamPath(
                        UrlMD5FileName).getAbsolutePath(), options);
            }

            // 先只读取图片尺寸
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this only fills outWidth and outHeight and returns
            // null, so bmMax stays null.
            bmMax = BitmapFactory.decodeFile(context.getFileStreamPath(
                            UrlMD5FileName).getAbsolutePath(), options);
        }
        catch (OutOfMemoryError e) {
            // Running out of memory gives null without logging, while other exceptions log the URL
            // first.
            return null;
        }
        catch (Exception e) {
            Logger.debug("ImageDownload ERROR", "imageUrl = "+ imageUrl); 
            e.printStackTrace();
            return null;
        }

        try {
            try {
                // 按 200 像素计算缩放比例
                int widthRatio = options.outWidth / 200;
                int heightRatio = options.outHeight / 200;
                // Uses the larger ratio. For example, 800x600 gives 4 and 3, so inSampleSize is 4
                // and about 200x150 is decoded. Below 400 pixels the ratio is 0 or 1, and the
                // decoder treats both as no subsampling.
                options.inSampleSize = widthRatio <= heightRatio ? heightRatio : widthRatio;
                options.inJustDecodeBounds = false;
                return BitmapFactory.decodeFile(context.getFileStreamPath(
                        UrlMD5FileName).getAbsolutePath(), options);
            } catch (OutOfMemoryError e) {
                // 内存不足时返回已有结果
            }
        }
        catch (Exception e) {
            Logger.debug("ImageDownload ERROR", "imageUrl = "+ imageUrl); 
            e.printStackTrace();
        }
        
      // Reached only when the subsampled decode fails; bmMax is still null from the bounds pass,
      // so the result is null.
      return bmMax;
    }
 
}
