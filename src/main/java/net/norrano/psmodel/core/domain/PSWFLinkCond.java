/*
 * Holds one WF link condition and nests further conditions of the same class through
 * getPSWFLinkCondsIf, so conditions can form a tree of any depth. Alongside its own id and name,
 * which are only read, it stores a PPSWFLinkCond id and name, a WF link id and name, a DstPSDEF id
 * and name, and an order value. The PPSWFLinkCond and link pairs can be read, set and reset key by
 * key.
 */
package net.norrano.psmodel.core.domain;

import java.util.List;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSWFLINKCOND
 */
public class PSWFLinkCond extends PSModelBase {

	public String getDstPSDEFId() {
		return getString("dstpsdefid");
	}

	public void setDstPSDEFId(String value) {
		set("dstpsdefid", value);
	}

	public String getDstPSDEFName() {
		return getString("dstpsdefname");
	}

	public void setDstPSDEFName(String value) {
		set("dstpsdefname", value);
	}

	/**
	 * Takes a boxed Integer, so null can be passed; this class has no getter for ordervalue.
	 */
	public void setOrderValue(Integer value) {
		set("ordervalue", value);
	}

	public String getPPSWFLinkCondId() {
		return getString("ppswflinkcondid");
	}

	/**
	 * Passes only the id key, so clearing the whole PPSWFLinkCond reference also takes
	 * resetPPSWFLinkCondName.
	 */
	public void resetPPSWFLinkCondId() {
		reset("ppswflinkcondid");
	}

	public void setPPSWFLinkCondId(String value) {
		set("ppswflinkcondid", value);
	}

	public String getPPSWFLinkCondName() {
		return getString("ppswflinkcondname");
	}

	public void resetPPSWFLinkCondName() {
		reset("ppswflinkcondname");
	}

	public void setPPSWFLinkCondName(String value) {
		set("ppswflinkcondname", value);
	}

	public String getPSWFLinkCondId() {
		return getString("pswflinkcondid");
	}

	public String getPSWFLinkCondName() {
		return getString("pswflinkcondname");
	}

	/**
	 * The element class is PSWFLinkCond itself, so each child can hold its own child list under
	 * the same pswflinkconds key.
	 */
	public List<PSWFLinkCond> getPSWFLinkCondsIf() {
		return getModelsIf("pswflinkconds", PSWFLinkCond.class);
	}

	public String getPSWFLinkId() {
		return getString("pswflinkid");
	}

	/**
	 * Passes only the link id key, so clearing the whole link reference also takes
	 * resetPSWFLinkName.
	 */
	public void resetPSWFLinkId() {
		reset("pswflinkid");
	}

	public void setPSWFLinkId(String value) {
		set("pswflinkid", value);
	}

	public String getPSWFLinkName() {
		return getString("pswflinkname");
	}

	public void resetPSWFLinkName() {
		reset("pswflinkname");
	}

	public void setPSWFLinkName(String value) {
		set("pswflinkname", value);
	}
}
