/*
 * Fills a VersionModel from several device and app sources: the telephony device id, three
 * attributes from the bundled config XML resource, the installed package's version name and code,
 * and the build fingerprint.
 */
package com.elrivo.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.elrivo.R;
import com.elrivo.model.VersionModel;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class VersionInfoProvider {
	/**
	 * 构造版本参数
	 */
	public static VersionModel buildVersionInfo(Context context){
		VersionModel versionInfo = new VersionModel();
		// On Android this call needs the phone-state permission.
		String imei = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		versionInfo.setImei(imei);
		
		// Each call opens and scans the whole config resource again.
		String softname = readXmlAttribute("softname", R.xml.config, context);
		String subname = readXmlAttribute("productCode", R.xml.config, context);
		String channel =  readXmlAttribute("channel", R.xml.config, context);
		versionInfo.setSoftname(softname);
		versionInfo.setSubname(subname);
		versionInfo.setChannel(channel);
		
		PackageManager manager = context.getPackageManager();
		try {
			// The package name is fixed here, not taken from the context.
			PackageInfo info = manager.getPackageInfo("com.elrivo", PackageManager.GET_CONFIGURATIONS);
			String versionName = info.versionName;
			int versionCode = info.versionCode;
			versionInfo.setVersionname(versionName);
			versionInfo.setVersioncode(versionCode);
		} catch (PackageManager.NameNotFoundException e ) {
			// If the package is not found, the version name and code are simply not set on the
			// model.
			e.printStackTrace();
		}
		
		String fingerprint = Build.FINGERPRINT;
		versionInfo.setFingerprint(fingerprint);
		
		return versionInfo;
	}
	
	private static String readXmlAttribute(String which,int id,Context context){
		XmlResourceParser parser = context.getResources().getXml(id);  
		String result = null;               
		// 测试解析每一个Xml标签的类型。
		try {
			// Walks through every parse event. Every start tag named like which overwrites result,
			// so the last matching tag wins; if no tag matches, the result is null.
			while(parser.getEventType()!= XmlResourceParser.END_DOCUMENT){    
			    if(parser.getEventType() == XmlResourceParser.START_TAG){                            
			            if (parser.getName().equals(which)) {     
			                     // Takes the tag's first attribute whatever its name; for example,
			                     // a tag channel with a single attribute whose value is v yields
			                     // v.
			                     result = parser.getAttributeValue(0);  
			            }    
			        }                    
			     parser.next();                
			}
			return result;
		} catch (XmlPullParserException e) {
			// Parse and read errors return whatever was found before the failure, which may be
			// null; finally always closes the parser.
			return result;
		} catch (IOException e) {
			return result;
		} finally {
			parser.close();
		}
	}

}
