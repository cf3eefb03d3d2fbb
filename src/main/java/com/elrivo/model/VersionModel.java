/*
 * Plain bean of six strings and one integer (channel, fingerprint, imei, softname, subname,
 * versioncode and versionname), exposed through getters and setters that store values as given
 * with no checks.
 */
package com.elrivo.model;

public class VersionModel {

	private String channel;
	private String fingerprint;
	private String imei;
	private String softname;
	private String subname;
	/**
	 * Unset fields keep their defaults: null for the strings and 0 for this integer.
	 */
	private int versioncode;
	private String versionname;
	
	
	public String getChannel() {
		return channel;
	}
	public String getFingerprint() {
		return fingerprint;
	}
	public String getImei() {
		return imei;
	}
	public String getSoftname() {
		return softname;
	}
	public String getSubname() {
		return subname;
	}
	public int getVersioncode() {
		return versioncode;
	}
	public String getVersionname() {
		return versionname;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setFingerprint(String fingerprint) {
		this.fingerprint = fingerprint;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setSoftname(String softname) {
		this.softname = softname;
	}
	public void setSubname(String subname) {
		this.subname = subname;
	}
	public void setVersioncode(int versioncode) {
		this.versioncode = versioncode;
	}
	public void setVersionname(String versionname) {
		this.versionname = versionname;
	}
}
