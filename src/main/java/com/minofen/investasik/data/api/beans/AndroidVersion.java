package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Version numbers read from JSON as Doubles. The field name deviceName maps to the key
 * device_name.
 */
public class AndroidVersion {

	/**
	 * The Double fields stay null when the key is missing, so comparing them after unboxing needs
	 * a null check first.
	 */
	@SerializedName("core")
	@Expose
	private Double core;
	@SerializedName("device")
	@Expose
	private Double device;
	@SerializedName("device_name")
	@Expose
	private String deviceName;
	@SerializedName("playstore")
	@Expose
	private Double playstore;

	/**
	 * 
	 * @return
	 *     The core
	 */
	public Double getCore() {
		return core;
	}

	/**
	 * 
	 * @return
	 *     The device
	 */
	public Double getDevice() {
		return device;
	}

	/**
	 * 
	 * @return
	 *     The deviceName
	 */
	public String getDeviceName() {
		return deviceName;
	}

	/**
	 * 
	 * @return
	 *     The playstore
	 */
	public Double getPlaystore() {
		return playstore;
	}

	/**
	 * 
	 * @param core
	 *     The core
	 */
	public void setCore(Double core) {
		this.core = core;
	}

	/**
	 * 
	 * @param device
	 *     The device
	 */
	public void setDevice(Double device) {
		this.device = device;
	}

	/**
	 * 
	 * @param deviceName
	 *     The device_name
	 */
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	/**
	 * 
	 * @param playstore
	 *     The playstore
	 */
	public void setPlaystore(Double playstore) {
		this.playstore = playstore;
	}

}
