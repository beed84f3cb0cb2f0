/*
 * An edge of a PSDELogic graph. It stores the owning logic, a source PSDELogicNode, a destination
 * PSDELogicNode and a destination parameter, each as an id and name pair under its own key, and it
 * reads its PSDELLCond entries from psdellconds. Every pair except the link's own id and name has
 * get, set and reset methods.
 */
package net.norrano.psmodel.core.domain;

import java.util.List;

import net.norrano.psmodel.core.util.PSModelBase;

/**
 * 模型对象：PSDELOGICLINK
 */
public class PSDELogicLink extends PSModelBase {

	/**
	 * Setting the node id leaves dstpsdelogicnodename unchanged because the two keys are written
	 * separately, so re-pointing a link means updating both.
	 */
	public String getDstPSDELogicNodeId() {
		return getString("dstpsdelogicnodeid");
	}

	public void resetDstPSDELogicNodeId() {
		reset("dstpsdelogicnodeid");
	}

	public void setDstPSDELogicNodeId(String value) {
		set("dstpsdelogicnodeid", value);
	}

	public String getDstPSDELogicNodeName() {
		return getString("dstpsdelogicnodename");
	}

	public void resetDstPSDELogicNodeName() {
		reset("dstpsdelogicnodename");
	}

	public void setDstPSDELogicNodeName(String value) {
		set("dstpsdelogicnodename", value);
	}

	/**
	 * The destination parameter uses the dstpsdlparam keys; this class declares only a destination
	 * parameter pair.
	 */
	public String getDstPSDLParamId() {
		return getString("dstpsdlparamid");
	}

	public void resetDstPSDLParamId() {
		reset("dstpsdlparamid");
	}

	public void setDstPSDLParamId(String value) {
		set("dstpsdlparamid", value);
	}

	public String getDstPSDLParamName() {
		return getString("dstpsdlparamname");
	}

	public void resetDstPSDLParamName() {
		reset("dstpsdlparamname");
	}

	public void setDstPSDLParamName(String value) {
		set("dstpsdlparamname", value);
	}

	/**
	 * Each PSDELLCond in this list stores a psdelogiclinkid, the same key read by
	 * getPSDELogicLinkId below.
	 */
	public List<PSDELLCond> getPSDELLCondsIf() {
		return getModelsIf("psdellconds", PSDELLCond.class);
	}

	public String getPSDELogicId() {
		return getString("psdelogicid");
	}

	public void resetPSDELogicId() {
		reset("psdelogicid");
	}

	public void setPSDELogicId(String value) {
		set("psdelogicid", value);
	}

	public String getPSDELogicLinkId() {
		return getString("psdelogiclinkid");
	}

	public String getPSDELogicLinkName() {
		return getString("psdelogiclinkname");
	}

	public String getPSDELogicName() {
		return getString("psdelogicname");
	}

	public void resetPSDELogicName() {
		reset("psdelogicname");
	}

	public void setPSDELogicName(String value) {
		set("psdelogicname", value);
	}

	public String getSrcPSDELogicNodeId() {
		return getString("srcpsdelogicnodeid");
	}

	public void resetSrcPSDELogicNodeId() {
		reset("srcpsdelogicnodeid");
	}

	public void setSrcPSDELogicNodeId(String value) {
		set("srcpsdelogicnodeid", value);
	}

	public String getSrcPSDELogicNodeName() {
		return getString("srcpsdelogicnodename");
	}

	public void resetSrcPSDELogicNodeName() {
		reset("srcpsdelogicnodename");
	}

	public void setSrcPSDELogicNodeName(String value) {
		set("srcpsdelogicnodename", value);
	}
}
