/*
 * Builds an app entry from a JSON object by copying its "id", "apps_name", "logo" and
 * "package_name" strings into fields exposed through getters and setters.
 */
package com.talretix.vidmp3converter;

import org.json.JSONObject;

public class OurApps{

	String id,apps_name,logo,package_name;
	public OurApps(JSONObject json) {
		// getString throws when a key is missing, and the exception is swallowed. The fields set
		// before the failing key keep their values and the rest stay null.
		try{

			setId(json.getString("id"));
			setApps_name(json.getString("apps_name"));
			setLogo(json.getString("logo"));
			setPackage_name(json.getString("package_name"));

		}catch(Exception e){}

	}
	public String getPackage_name() {
		return package_name;
	}
	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getApps_name() {
		return apps_name;
	}
	public void setApps_name(String apps_name) {
		this.apps_name = apps_name;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}



}
