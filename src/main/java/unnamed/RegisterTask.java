/*
 * AsyncTask that registers the device automatically. The background step builds the registration
 * url from the server url, the page extension, a device-name string resource and the device
 * parameters, sends it through HttpHelper and parses the reply into a RegisterResult. On success,
 * onPostExecute stores the login string in AppConfig, may show the account details, saves the
 * login string, username and password to the login preferences, flags main as registered and calls
 * main.afterRegister. In both outcomes it counts down main's latch once.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2955519.main;

/**
 * 自动注册的异步线程
 * 
 *
 */
public final class RegisterTask extends AsyncTask {

	/**
	 * 是否注册成功
	 */
	private boolean success = false;
	
	RegisterResult result;
	Context context;
	String title;
	
	public RegisterTask(Context context) {
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object... arg0) { 
		
		// Any failure leaves success false and puts the exception message in title for the failure
		// handling.
		try {
			// 组装注册网址
			String access_url = AppConfig.getServerUrl(context,"");
			// 注册命令
			String instruction = "/passport/UserRegAuto." + AppConfig.pageExtension;
			// 获取请求URL 
			String reg_url = access_url + instruction + 
							  "?DevName=" +
							  context.getString(2131165724) + 
							  AppConfig.getDeviceParams(context);
			// 进行注册请求 
			String responText = HttpHelper.request(context,
									   reg_url,
									   0,
									   false,
									   true);
			
			// 解析注册返回结果
			result = new RegisterResult(responText);
			
			// 设置是否成功
			success = result.response.success;
			// 获得标题
			title = result.response.message;
		} catch (Exception e) {
			// 写入日志信息
			e.printStackTrace();
			// 请求出错或返回无法解析时，提示其信息
			title = e.getMessage();
		}
		
		return success; 
	}
	
	@Override
	protected final void onPostExecute(Object o) {
		
		// result is read only in this branch, because it may be null when the request or parsing
		// failed.
		if(success) {
			// 设置登陆串
			AppConfig.loginString = result.loginString;
			// 设置密码
			String password = result.password;

			// 配置为空时才弹出提示
			String notice = context.getString(2131165719);

			// 注册成功
			if(notice.equals("")) {
				// 显示成功提示框
				new AlertDialog.Builder(context)
						.setIcon(2130837672)
						.setTitle(title)
						.setMessage(
							// 成功提示
							context.getString(2131165268) + "：\n\n" + 
							// 用户账号信息
							context.getString(2131165256) + "：" + 
							result.username + 
							// 登录密码信息
							context.getString(2131165249) + "：" +
							password + 
							"\n\n" + 
							// 提示信息
							context.getString(2131165404)
						)
						.show(); 
			}			
			// 保存登录状态信息           
			SharedPreferences shared = context.getSharedPreferences("login", Context.MODE_PRIVATE);    
	    	SharedPreferences.Editor editor = shared.edit();            
	    	editor.putString("loginstr", result.loginString);            
	    	editor.putString("username", result.username);            
	    	editor.putString("password", password);            
	    	editor.commit();        
	    	//标记已经注册完成
			main.registered = true; 
			
			// 注册成功后执行的后续操作
			Logger.debug("ZhuiDebug", "reg success");
			
			
			
			// afterRegister runs before the latch is counted down, so whatever waits on the latch
			// sees registration already finished.
			main.afterRegister(context);
			
			//资源加载器的信号量减一
			main.getLatch().countDown();
			Logger.debug("ZhuiDebug","latch.countDown()");
			
		} else {
			// 后台注册异常
			main.getHandler().post(new RegisterFailRunnable(this));
			//注册结束，资源加载器的信号量同样减一
			main.getLatch().countDown();
		}
		super.onPostExecute(o);
	}
	
	
	
}
