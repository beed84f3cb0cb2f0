/*
 * Builds one process-wide registry that pairs upper-case model type keys with lite service
 * classes, and lets each thread install a factory of its own in place of it. When the class
 * initializes, the shared instance is created first. The static block then fills it through the
 * inherited registerPSModelService, ending with a second group that registers Ex classes under
 * keys already used above. getCurrent checks the calling thread's slot, which setCurrent writes,
 * and falls back to the shared instance unless the caller asks for try mode, in which case an
 * empty slot yields null. getInstance returns the shared instance and does not look at the thread
 * slot.
 */
package net.norrano.psmodel.lite.util;

import net.norrano.psmodel.core.util.PSModelServiceFactory;
import net.norrano.psmodel.lite.service.PSACHandlerActionLiteService;
import net.norrano.psmodel.lite.service.PSACHandlerLiteService;
import net.norrano.psmodel.lite.service.PSAppDERSLiteService;
import net.norrano.psmodel.lite.service.PSAppDEViewLiteService;
import net.norrano.psmodel.lite.service.PSAppDataEntityLiteService;
import net.norrano.psmodel.lite.service.PSAppDynaDEViewLiteService;
import net.norrano.psmodel.lite.service.PSAppFuncLiteService;
import net.norrano.psmodel.lite.service.PSAppIndexViewLiteService;
import net.norrano.psmodel.lite.service.PSAppLanLiteService;
import net.norrano.psmodel.lite.service.PSAppLogicLiteService;
import net.norrano.psmodel.lite.service.PSAppMenuItemLiteService;
import net.norrano.psmodel.lite.service.PSAppMenuLiteService;
import net.norrano.psmodel.lite.service.PSAppMenuLogicLiteService;
import net.norrano.psmodel.lite.service.PSAppModuleLiteService;
import net.norrano.psmodel.lite.service.PSAppPDTViewLiteService;
import net.norrano.psmodel.lite.service.PSAppPVPartLiteService;
import net.norrano.psmodel.lite.service.PSAppPanelViewLiteService;
import net.norrano.psmodel.lite.service.PSAppPkgLiteService;
import net.norrano.psmodel.lite.service.PSAppPortalViewLiteService;
import net.norrano.psmodel.lite.service.PSAppPortletLiteService;
import net.norrano.psmodel.lite.service.PSAppResourceLiteService;
import net.norrano.psmodel.lite.service.PSAppSBItemLiteService;
import net.norrano.psmodel.lite.service.PSAppSBItemRSLiteService;
import net.norrano.psmodel.lite.service.PSAppStoryBoardLiteService;
import net.norrano.psmodel.lite.service.PSAppTitleBarLiteService;
import net.norrano.psmodel.lite.service.PSAppUIStyleLiteService;
import net.norrano.psmodel.lite.service.PSAppUIThemeLiteService;
import net.norrano.psmodel.lite.service.PSAppUserModeLiteService;
import net.norrano.psmodel.lite.service.PSAppUtilLiteService;
import net.norrano.psmodel.lite.service.PSAppUtilPageLiteService;
import net.norrano.psmodel.lite.service.PSAppUtilViewLiteService;
import net.norrano.psmodel.lite.service.PSAppViewLiteService;
import net.norrano.psmodel.lite.service.PSAppWFLiteService;
import net.norrano.psmodel.lite.service.PSAppWFVerLiteService;
import net.norrano.psmodel.lite.service.PSCodeItemLiteService;
import net.norrano.psmodel.lite.service.PSCodeListLiteService;
import net.norrano.psmodel.lite.service.PSCtrlLogicGroupLiteService;
import net.norrano.psmodel.lite.service.PSCtrlLogicGrpDetailLiteService;
import net.norrano.psmodel.lite.service.PSCtrlMsgItemLiteService;
import net.norrano.psmodel.lite.service.PSCtrlMsgLiteService;
import net.norrano.psmodel.lite.service.PSDEACModeItemLiteService;
import net.norrano.psmodel.lite.service.PSDEACModeLiteService;
import net.norrano.psmodel.lite.service.PSDEAGDetailLiteService;
import net.norrano.psmodel.lite.service.PSDEActionGroupLiteService;
import net.norrano.psmodel.lite.service.PSDEActionLiteService;
import net.norrano.psmodel.lite.service.PSDEActionLogicLiteService;
import net.norrano.psmodel.lite.service.PSDEActionParamLiteService;
import net.norrano.psmodel.lite.service.PSDEActionTemplLiteService;
import net.norrano.psmodel.lite.service.PSDEActionVRLiteService;
import net.norrano.psmodel.lite.service.PSDEChartAxesLiteService;
import net.norrano.psmodel.lite.service.PSDEChartLiteService;
import net.norrano.psmodel.lite.service.PSDEChartLogicLiteService;
import net.norrano.psmodel.lite.service.PSDEChartParamLiteService;
import net.norrano.psmodel.lite.service.PSDEDBCfgLiteService;
import net.norrano.psmodel.lite.service.PSDEDBIdxFieldLiteService;
import net.norrano.psmodel.lite.service.PSDEDBIndexLiteService;
import net.norrano.psmodel.lite.service.PSDEDBTableLiteService;
import net.norrano.psmodel.lite.service.PSDEDQCodeCondLiteService;
import net.norrano.psmodel.lite.service.PSDEDQCodeExpLiteService;
import net.norrano.psmodel.lite.service.PSDEDQCodeLiteService;
import net.norrano.psmodel.lite.service.PSDEDQCondLiteService;
import net.norrano.psmodel.lite.service.PSDEDQJoinLiteService;
import net.norrano.psmodel.lite.service.PSDEDRDetailLiteService;
import net.norrano.psmodel.lite.service.PSDEDRGroupLiteService;
import net.norrano.psmodel.lite.service.PSDEDRItemLiteService;
import net.norrano.psmodel.lite.service.PSDEDSDQLiteService;
import net.norrano.psmodel.lite.service.PSDEDSGrpParamLiteService;
import net.norrano.psmodel.lite.service.PSDEDSParamLiteService;
import net.norrano.psmodel.lite.service.PSDEDTSQueueLiteService;
import net.norrano.psmodel.lite.service.PSDEDataExpLiteService;
import net.norrano.psmodel.lite.service.PSDEDataImpItemLiteService;
import net.norrano.psmodel.lite.service.PSDEDataImpLiteService;
import net.norrano.psmodel.lite.service.PSDEDataQueryLiteService;
import net.norrano.psmodel.lite.service.PSDEDataRelationLiteService;
import net.norrano.psmodel.lite.service.PSDEDataSetLiteService;
import net.norrano.psmodel.lite.service.PSDEDataSyncLiteService;
import net.norrano.psmodel.lite.service.PSDEDataViewLiteService;
import net.norrano.psmodel.lite.service.PSDEDataViewLogicLiteService;
import net.norrano.psmodel.lite.service.PSDEFDLogicLiteService;
import net.norrano.psmodel.lite.service.PSDEFDTColLiteService;
import net.norrano.psmodel.lite.service.PSDEFGroupDetailLiteService;
import net.norrano.psmodel.lite.service.PSDEFGroupLiteService;
import net.norrano.psmodel.lite.service.PSDEFIUDetailLiteService;
import net.norrano.psmodel.lite.service.PSDEFIUpdateLiteService;
import net.norrano.psmodel.lite.service.PSDEFIVRLiteService;
import net.norrano.psmodel.lite.service.PSDEFInputTipLiteService;
import net.norrano.psmodel.lite.service.PSDEFInputTipSetLiteService;
import net.norrano.psmodel.lite.service.PSDEFSFItemLiteService;
import net.norrano.psmodel.lite.service.PSDEFUIModeLiteService;
import net.norrano.psmodel.lite.service.PSDEFVRCondLiteService;
import net.norrano.psmodel.lite.service.PSDEFValueRuleLiteService;
import net.norrano.psmodel.lite.service.PSDEFieldLiteService;
import net.norrano.psmodel.lite.service.PSDEFormDetailLiteService;
import net.norrano.psmodel.lite.service.PSDEFormLiteService;
import net.norrano.psmodel.lite.service.PSDEFormLogicLiteService;
import net.norrano.psmodel.lite.service.PSDEFormRFLiteService;
import net.norrano.psmodel.lite.service.PSDEGEIUDetailLiteService;
import net.norrano.psmodel.lite.service.PSDEGEIUpdateLiteService;
import net.norrano.psmodel.lite.service.PSDEGEIVRLiteService;
import net.norrano.psmodel.lite.service.PSDEGridColLiteService;
import net.norrano.psmodel.lite.service.PSDEGridLiteService;
import net.norrano.psmodel.lite.service.PSDEGridLogicLiteService;
import net.norrano.psmodel.lite.service.PSDEGroupDetailLiteService;
import net.norrano.psmodel.lite.service.PSDEGroupLiteService;
import net.norrano.psmodel.lite.service.PSDELLCondLiteService;
import net.norrano.psmodel.lite.service.PSDELNParamLiteService;
import net.norrano.psmodel.lite.service.PSDEListItemLiteService;
import net.norrano.psmodel.lite.service.PSDEListLiteService;
import net.norrano.psmodel.lite.service.PSDEListLogicLiteService;
import net.norrano.psmodel.lite.service.PSDELogicLinkLiteService;
import net.norrano.psmodel.lite.service.PSDELogicLiteService;
import net.norrano.psmodel.lite.service.PSDELogicNodeLiteService;
import net.norrano.psmodel.lite.service.PSDELogicParamLiteService;
import net.norrano.psmodel.lite.service.PSDEMSActionLiteService;
import net.norrano.psmodel.lite.service.PSDEMSFieldLiteService;
import net.norrano.psmodel.lite.service.PSDEMSOPPrivLiteService;
import net.norrano.psmodel.lite.service.PSDEMainStateLiteService;
import net.norrano.psmodel.lite.service.PSDEMainStateRSLiteService;
import net.norrano.psmodel.lite.service.PSDEMapActionLiteService;
import net.norrano.psmodel.lite.service.PSDEMapDQLiteService;
import net.norrano.psmodel.lite.service.PSDEMapDSLiteService;
import net.norrano.psmodel.lite.service.PSDEMapDetailLiteService;
import net.norrano.psmodel.lite.service.PSDEMapLiteService;
import net.norrano.psmodel.lite.service.PSDENotifyLiteService;
import net.norrano.psmodel.lite.service.PSDENotifyTargetLiteService;
import net.norrano.psmodel.lite.service.PSDEOPPrivLiteService;
import net.norrano.psmodel.lite.service.PSDEOPPrivRoleLiteService;
import net.norrano.psmodel.lite.service.PSDEPrintLiteService;
import net.norrano.psmodel.lite.service.PSDERDEFMapLiteService;
import net.norrano.psmodel.lite.service.PSDERGroupDetailLiteService;
import net.norrano.psmodel.lite.service.PSDERGroupLiteService;
import net.norrano.psmodel.lite.service.PSDERLiteService;
import net.norrano.psmodel.lite.service.PSDERepItemLiteService;
import net.norrano.psmodel.lite.service.PSDEReportLiteService;
import net.norrano.psmodel.lite.service.PSDESADetailLiteService;
import net.norrano.psmodel.lite.service.PSDESADetailParamLiteService;
import net.norrano.psmodel.lite.service.PSDESARSLiteService;
import net.norrano.psmodel.lite.service.PSDESAVRLiteService;
import net.norrano.psmodel.lite.service.PSDESampleDataLiteService;
import net.norrano.psmodel.lite.service.PSDEServiceAPILiteService;
import net.norrano.psmodel.lite.service.PSDETBItemLiteService;
import net.norrano.psmodel.lite.service.PSDEToolbarLiteService;
import net.norrano.psmodel.lite.service.PSDEToolbarLogicLiteService;
import net.norrano.psmodel.lite.service.PSDETreeColLiteService;
import net.norrano.psmodel.lite.service.PSDETreeLogicLiteService;
import net.norrano.psmodel.lite.service.PSDETreeNodeColLiteService;
import net.norrano.psmodel.lite.service.PSDETreeNodeLiteService;
import net.norrano.psmodel.lite.service.PSDETreeNodeRSLiteService;
import net.norrano.psmodel.lite.service.PSDETreeNodeRVLiteService;
import net.norrano.psmodel.lite.service.PSDETreeViewLiteService;
import net.norrano.psmodel.lite.service.PSDEUAGroupDetailLiteService;
import net.norrano.psmodel.lite.service.PSDEUAGroupLiteService;
import net.norrano.psmodel.lite.service.PSDEUIActionLiteService;
import net.norrano.psmodel.lite.service.PSDEUserRoleLiteService;
import net.norrano.psmodel.lite.service.PSDEUtilLiteService;
import net.norrano.psmodel.lite.service.PSDEVRGroupLiteService;
import net.norrano.psmodel.lite.service.PSDEVRGrpDetailLiteService;
import net.norrano.psmodel.lite.service.PSDEViewBaseLiteService;
import net.norrano.psmodel.lite.service.PSDEViewCtrlLiteService;
import net.norrano.psmodel.lite.service.PSDEViewEngineLiteService;
import net.norrano.psmodel.lite.service.PSDEViewLogicLiteService;
import net.norrano.psmodel.lite.service.PSDEViewRVLiteService;
import net.norrano.psmodel.lite.service.PSDEWizardFormLiteService;
import net.norrano.psmodel.lite.service.PSDEWizardLiteService;
import net.norrano.psmodel.lite.service.PSDEWizardLogicLiteService;
import net.norrano.psmodel.lite.service.PSDEWizardStepLiteService;
import net.norrano.psmodel.lite.service.PSDataEntityLiteService;
import net.norrano.psmodel.lite.service.PSLanguageItemLiteService;
import net.norrano.psmodel.lite.service.PSLanguageLiteService;
import net.norrano.psmodel.lite.service.PSLanguageResLiteService;
import net.norrano.psmodel.lite.service.PSMobAppPackLiteService;
import net.norrano.psmodel.lite.service.PSMobAppStartPageLiteService;
import net.norrano.psmodel.lite.service.PSModuleLiteService;
import net.norrano.psmodel.lite.service.PSPanelEngineLiteService;
import net.norrano.psmodel.lite.service.PSPanelItemLogicLiteService;
import net.norrano.psmodel.lite.service.PSSubSysSADEFieldLiteService;
import net.norrano.psmodel.lite.service.PSSubSysSADELiteService;
import net.norrano.psmodel.lite.service.PSSubSysSADERSLiteService;
import net.norrano.psmodel.lite.service.PSSubSysSADetailLiteService;
import net.norrano.psmodel.lite.service.PSSubSysSADetailParamLiteService;
import net.norrano.psmodel.lite.service.PSSubSysServiceAPILiteService;
import net.norrano.psmodel.lite.service.PSSubViewTypeLiteService;
import net.norrano.psmodel.lite.service.PSSysActorLiteService;
import net.norrano.psmodel.lite.service.PSSysAppLiteService;
import net.norrano.psmodel.lite.service.PSSysBDColSetLiteService;
import net.norrano.psmodel.lite.service.PSSysBDColumnLiteService;
import net.norrano.psmodel.lite.service.PSSysBDInstCfgLiteService;
import net.norrano.psmodel.lite.service.PSSysBDModuleLiteService;
import net.norrano.psmodel.lite.service.PSSysBDPartLiteService;
import net.norrano.psmodel.lite.service.PSSysBDSchemeLiteService;
import net.norrano.psmodel.lite.service.PSSysBDTableDELiteService;
import net.norrano.psmodel.lite.service.PSSysBDTableDERLiteService;
import net.norrano.psmodel.lite.service.PSSysBDTableLiteService;
import net.norrano.psmodel.lite.service.PSSysBDTableRSLiteService;
import net.norrano.psmodel.lite.service.PSSysBIAggColumnLiteService;
import net.norrano.psmodel.lite.service.PSSysBIAggTableLiteService;
import net.norrano.psmodel.lite.service.PSSysBICubeDimensionLiteService;
import net.norrano.psmodel.lite.service.PSSysBICubeLevelLiteService;
import net.norrano.psmodel.lite.service.PSSysBICubeLiteService;
import net.norrano.psmodel.lite.service.PSSysBICubeMeasureLiteService;
import net.norrano.psmodel.lite.service.PSSysBIDimensionLiteService;
import net.norrano.psmodel.lite.service.PSSysBIHierarchyLiteService;
import net.norrano.psmodel.lite.service.PSSysBILevelLiteService;
import net.norrano.psmodel.lite.service.PSSysBISchemeLiteService;
import net.norrano.psmodel.lite.service.PSSysBackServiceLiteService;
import net.norrano.psmodel.lite.service.PSSysCalendarItemLiteService;
import net.norrano.psmodel.lite.service.PSSysCalendarItemRVLiteService;
import net.norrano.psmodel.lite.service.PSSysCalendarLiteService;
import net.norrano.psmodel.lite.service.PSSysCalendarLogicLiteService;
import net.norrano.psmodel.lite.service.PSSysCanvasLiteService;
import net.norrano.psmodel.lite.service.PSSysCanvasModelLiteService;
import net.norrano.psmodel.lite.service.PSSysChartThemeLiteService;
import net.norrano.psmodel.lite.service.PSSysCodeSnippetLiteService;
import net.norrano.psmodel.lite.service.PSSysContentCatLiteService;
import net.norrano.psmodel.lite.service.PSSysContentLiteService;
import net.norrano.psmodel.lite.service.PSSysCounterItemLiteService;
import net.norrano.psmodel.lite.service.PSSysCounterLiteService;
import net.norrano.psmodel.lite.service.PSSysCssCatLiteService;
import net.norrano.psmodel.lite.service.PSSysCssLiteService;
import net.norrano.psmodel.lite.service.PSSysDBColumnLiteService;
import net.norrano.psmodel.lite.service.PSSysDBPartLiteService;
import net.norrano.psmodel.lite.service.PSSysDBProcLiteService;
import net.norrano.psmodel.lite.service.PSSysDBProcParamLiteService;
import net.norrano.psmodel.lite.service.PSSysDBSchemeLiteService;
import net.norrano.psmodel.lite.service.PSSysDBTableLiteService;
import net.norrano.psmodel.lite.service.PSSysDBVFLiteService;
import net.norrano.psmodel.lite.service.PSSysDEFTypeLiteService;
import net.norrano.psmodel.lite.service.PSSysDELogicNodeLiteService;
import net.norrano.psmodel.lite.service.PSSysDMItemLiteService;
import net.norrano.psmodel.lite.service.PSSysDMVerLiteService;
import net.norrano.psmodel.lite.service.PSSysDashboardLiteService;
import net.norrano.psmodel.lite.service.PSSysDashboardLogicLiteService;
import net.norrano.psmodel.lite.service.PSSysDataSyncAgentLiteService;
import net.norrano.psmodel.lite.service.PSSysDictCatLiteService;
import net.norrano.psmodel.lite.service.PSSysDynaModelAttrLiteService;
import net.norrano.psmodel.lite.service.PSSysDynaModelCatLiteService;
import net.norrano.psmodel.lite.service.PSSysDynaModelLiteService;
import net.norrano.psmodel.lite.service.PSSysEAIDEFieldLiteService;
import net.norrano.psmodel.lite.service.PSSysEAIDELiteService;
import net.norrano.psmodel.lite.service.PSSysEAIDERLiteService;
import net.norrano.psmodel.lite.service.PSSysEAIDataTypeItemLiteService;
import net.norrano.psmodel.lite.service.PSSysEAIDataTypeLiteService;
import net.norrano.psmodel.lite.service.PSSysEAIElementAttrLiteService;
import net.norrano.psmodel.lite.service.PSSysEAIElementLiteService;
import net.norrano.psmodel.lite.service.PSSysEAIElementRELiteService;
import net.norrano.psmodel.lite.service.PSSysEAISchemeLiteService;
import net.norrano.psmodel.lite.service.PSSysERMapLiteService;
import net.norrano.psmodel.lite.service.PSSysERMapNodeLiteService;
import net.norrano.psmodel.lite.service.PSSysEditorStyleLiteService;
import net.norrano.psmodel.lite.service.PSSysImageLiteService;
import net.norrano.psmodel.lite.service.PSSysMapItemLiteService;
import net.norrano.psmodel.lite.service.PSSysMapLogicLiteService;
import net.norrano.psmodel.lite.service.PSSysMapViewLiteService;
import net.norrano.psmodel.lite.service.PSSysModelGroupLiteService;
import net.norrano.psmodel.lite.service.PSSysMsgQueueLiteService;
import net.norrano.psmodel.lite.service.PSSysMsgTargetLiteService;
import net.norrano.psmodel.lite.service.PSSysMsgTemplLiteService;
import net.norrano.psmodel.lite.service.PSSysPDTViewLiteService;
import net.norrano.psmodel.lite.service.PSSysPFPITemplLiteService;
import net.norrano.psmodel.lite.service.PSSysPFPluginLiteService;
import net.norrano.psmodel.lite.service.PSSysPortletCatLiteService;
import net.norrano.psmodel.lite.service.PSSysPortletLiteService;
import net.norrano.psmodel.lite.service.PSSysRefLiteService;
import net.norrano.psmodel.lite.service.PSSysReqItemDataLiteService;
import net.norrano.psmodel.lite.service.PSSysReqItemHisLiteService;
import net.norrano.psmodel.lite.service.PSSysReqItemLiteService;
import net.norrano.psmodel.lite.service.PSSysReqModuleLiteService;
import net.norrano.psmodel.lite.service.PSSysResourceLiteService;
import net.norrano.psmodel.lite.service.PSSysSAHandlerLiteService;
import net.norrano.psmodel.lite.service.PSSysSFPITemplLiteService;
import net.norrano.psmodel.lite.service.PSSysSFPluginLiteService;
import net.norrano.psmodel.lite.service.PSSysSFPubLiteService;
import net.norrano.psmodel.lite.service.PSSysSFPubPkgLiteService;
import net.norrano.psmodel.lite.service.PSSysSampleValueLiteService;
import net.norrano.psmodel.lite.service.PSSysSearchBarItemLiteService;
import net.norrano.psmodel.lite.service.PSSysSearchBarLiteService;
import net.norrano.psmodel.lite.service.PSSysSearchBarLogicLiteService;
import net.norrano.psmodel.lite.service.PSSysSearchDEFieldLiteService;
import net.norrano.psmodel.lite.service.PSSysSearchDELiteService;
import net.norrano.psmodel.lite.service.PSSysSearchDocLiteService;
import net.norrano.psmodel.lite.service.PSSysSearchFieldLiteService;
import net.norrano.psmodel.lite.service.PSSysSearchSchemeLiteService;
import net.norrano.psmodel.lite.service.PSSysSequenceLiteService;
import net.norrano.psmodel.lite.service.PSSysServiceAPILiteService;
import net.norrano.psmodel.lite.service.PSSysTCAssertLiteService;
import net.norrano.psmodel.lite.service.PSSysTCInputLiteService;
import net.norrano.psmodel.lite.service.PSSysTDItemLiteService;
import net.norrano.psmodel.lite.service.PSSysTestCaseLiteService;
import net.norrano.psmodel.lite.service.PSSysTestDataLiteService;
import net.norrano.psmodel.lite.service.PSSysTestModuleLiteService;
import net.norrano.psmodel.lite.service.PSSysTestPrjLiteService;
import net.norrano.psmodel.lite.service.PSSysTranslatorLiteService;
import net.norrano.psmodel.lite.service.PSSysUCMapLiteService;
import net.norrano.psmodel.lite.service.PSSysUCMapNodeLiteService;
import net.norrano.psmodel.lite.service.PSSysUniResLiteService;
import net.norrano.psmodel.lite.service.PSSysUniStateLiteService;
import net.norrano.psmodel.lite.service.PSSysUnitLiteService;
import net.norrano.psmodel.lite.service.PSSysUseCaseCatLiteService;
import net.norrano.psmodel.lite.service.PSSysUseCaseLiteService;
import net.norrano.psmodel.lite.service.PSSysUseCaseRSLiteService;
import net.norrano.psmodel.lite.service.PSSysUserDRLiteService;
import net.norrano.psmodel.lite.service.PSSysUserModeLiteService;
import net.norrano.psmodel.lite.service.PSSysUserRoleDataLiteService;
import net.norrano.psmodel.lite.service.PSSysUserRoleLiteService;
import net.norrano.psmodel.lite.service.PSSysUserRoleResLiteService;
import net.norrano.psmodel.lite.service.PSSysUtilLiteService;
import net.norrano.psmodel.lite.service.PSSysValueRuleLiteService;
import net.norrano.psmodel.lite.service.PSSysViewLogicLiteService;
import net.norrano.psmodel.lite.service.PSSysViewLogicParamLiteService;
import net.norrano.psmodel.lite.service.PSSysViewPanelItemLiteService;
import net.norrano.psmodel.lite.service.PSSysViewPanelLiteService;
import net.norrano.psmodel.lite.service.PSSysViewPanelLogicLiteService;
import net.norrano.psmodel.lite.service.PSSysViewPanelModelLiteService;
import net.norrano.psmodel.lite.service.PSSysWFCatLiteService;
import net.norrano.psmodel.lite.service.PSSysWFModeLiteService;
import net.norrano.psmodel.lite.service.PSSysWFSettingLiteService;
import net.norrano.psmodel.lite.service.PSSystemDBCfgLiteService;
import net.norrano.psmodel.lite.service.PSSystemLiteService;
import net.norrano.psmodel.lite.service.PSSystemRunLiteService;
import net.norrano.psmodel.lite.service.PSThresholdGroupLiteService;
import net.norrano.psmodel.lite.service.PSThresholdLiteService;
import net.norrano.psmodel.lite.service.PSViewMsgGroupLiteService;
import net.norrano.psmodel.lite.service.PSViewMsgGrpDetailLiteService;
import net.norrano.psmodel.lite.service.PSViewMsgLiteService;
import net.norrano.psmodel.lite.service.PSWFDELiteService;
import net.norrano.psmodel.lite.service.PSWFLinkCondLiteService;
import net.norrano.psmodel.lite.service.PSWFLinkLiteService;
import net.norrano.psmodel.lite.service.PSWFLinkRoleLiteService;
import net.norrano.psmodel.lite.service.PSWFProcParamLiteService;
import net.norrano.psmodel.lite.service.PSWFProcRoleLiteService;
import net.norrano.psmodel.lite.service.PSWFProcSubWFLiteService;
import net.norrano.psmodel.lite.service.PSWFProcessLiteService;
import net.norrano.psmodel.lite.service.PSWFRoleLiteService;
import net.norrano.psmodel.lite.service.PSWFUtilUIActionLiteService;
import net.norrano.psmodel.lite.service.PSWFVersionLiteService;
import net.norrano.psmodel.lite.service.PSWFWorkTimeLiteService;
import net.norrano.psmodel.lite.service.PSWXAccountLiteService;
import net.norrano.psmodel.lite.service.PSWXEntAppLiteService;
import net.norrano.psmodel.lite.service.PSWXLogicLiteService;
import net.norrano.psmodel.lite.service.PSWXMenuFuncLiteService;
import net.norrano.psmodel.lite.service.PSWXMenuItemLiteService;
import net.norrano.psmodel.lite.service.PSWXMenuLiteService;
import net.norrano.psmodel.lite.service.PSWorkflowLiteService;
import net.norrano.psmodel.lite.service.ex.PSAppModuleLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSCodeItemLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSDEFValueRuleLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSDEListItemLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSDELogicLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSDETBItemLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSDEUAGroupLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSDEUIActionLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSDEUtilLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSLanguageResLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSSysBDTableDELiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSSysDMItemLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSSysEditorStyleLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSSysPFPITemplLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSSysUtilLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSWFLinkLiteServiceEx;
import net.norrano.psmodel.lite.service.ex.PSWFProcessLiteServiceEx;

/**
 * PSModelService产生工厂类
 *
 */
public class PSModelLiteServiceFactory extends PSModelServiceFactory {
	/**
	 * Shared factory that the static block fills and that getCurrent hands out when the calling
	 * thread has none of its own. Java runs static field initializers and static blocks in source
	 * order, so this object exists before the first registration runs. A static block placed above
	 * this declaration that read instance would be rejected as an illegal forward reference. No
	 * code in this class reassigns the field after initialization, so getInstance returns the same
	 * object for as long as the class is loaded.
	 */
	private static PSModelLiteServiceFactory instance = new PSModelLiteServiceFactory();

	
	/**
	 * Per-thread slot holding one value per thread, written only through setCurrent and read only
	 * by getCurrent. A thread that never stored anything, or stored null, reads null here, and
	 * getCurrent then decides whether that becomes the shared instance or stays null. A stored
	 * value stays attached to its thread until that thread stores another, so later work run on
	 * the same thread sees it as well.
	 */
	private static ThreadLocal<PSModelLiteServiceFactory> current = new ThreadLocal<PSModelLiteServiceFactory>();

	
	static {
		// This block runs once, while the JVM initializes the class, and that finishes before any
		// static method of the class can return, so getInstance and getCurrent hand out a registry
		// that is already filled. Each call pairs a key with a class, not with an object. In this
		// first group every key is the class name with the LiteService suffix dropped and the rest
		// upper-cased: PSSystemLiteService gives PSSYSTEM and PSDEDBCfgLiteService gives
		// PSDEDBCFG. If any registration throws, class initialization fails with
		// ExceptionInInitializerError and the class cannot be used for the rest of the run.
		instance.registerPSModelService("PSSYSTEM", PSSystemLiteService.class);
		instance.registerPSModelService("PSMODULE", PSModuleLiteService.class);
		instance.registerPSModelService("PSDATAENTITY", PSDataEntityLiteService.class);
		instance.registerPSModelService("PSDEFIELD", PSDEFieldLiteService.class);
		instance.registerPSModelService("PSDER", PSDERLiteService.class);
		instance.registerPSModelService("PSACHANDLER", PSACHandlerLiteService.class);
		instance.registerPSModelService("PSACHANDLERACTION", PSACHandlerActionLiteService.class);
		instance.registerPSModelService("PSAPPDERS", PSAppDERSLiteService.class);
		instance.registerPSModelService("PSAPPDEVIEW", PSAppDEViewLiteService.class);
		instance.registerPSModelService("PSAPPDYNADEVIEW", PSAppDynaDEViewLiteService.class);
		instance.registerPSModelService("PSAPPFUNC", PSAppFuncLiteService.class);
		instance.registerPSModelService("PSAPPINDEXVIEW", PSAppIndexViewLiteService.class);
		instance.registerPSModelService("PSAPPLAN", PSAppLanLiteService.class);
		instance.registerPSModelService("PSAPPDATAENTITY", PSAppDataEntityLiteService.class);
		instance.registerPSModelService("PSAPPLOGIC", PSAppLogicLiteService.class);
		instance.registerPSModelService("PSAPPMENU", PSAppMenuLiteService.class);
		instance.registerPSModelService("PSAPPMENUITEM", PSAppMenuItemLiteService.class);
		instance.registerPSModelService("PSAPPMENULOGIC", PSAppMenuLogicLiteService.class);
		// PSAPPMODULE is registered a second time, with PSAppModuleLiteServiceEx, as the first
		// call under the 扩展 comment. Which class the registry finally holds for this key depends
		// on how registerPSModelService treats a key it already has. A change to this line
		// therefore has to be checked against that later call.
		instance.registerPSModelService("PSAPPMODULE", PSAppModuleLiteService.class);
		instance.registerPSModelService("PSAPPPDTVIEW", PSAppPDTViewLiteService.class);
		instance.registerPSModelService("PSAPPPVPART", PSAppPVPartLiteService.class);
		instance.registerPSModelService("PSAPPPANELVIEW", PSAppPanelViewLiteService.class);
		instance.registerPSModelService("PSAPPPKG", PSAppPkgLiteService.class);
		instance.registerPSModelService("PSAPPPORTALVIEW", PSAppPortalViewLiteService.class);
		instance.registerPSModelService("PSAPPPORTLET", PSAppPortletLiteService.class);
		instance.registerPSModelService("PSAPPRESOURCE", PSAppResourceLiteService.class);
		instance.registerPSModelService("PSAPPSBITEM", PSAppSBItemLiteService.class);
		instance.registerPSModelService("PSAPPSBITEMRS", PSAppSBItemRSLiteService.class);
		instance.registerPSModelService("PSAPPSTORYBOARD", PSAppStoryBoardLiteService.class);
		instance.registerPSModelService("PSAPPTITLEBAR", PSAppTitleBarLiteService.class);
		instance.registerPSModelService("PSAPPUISTYLE", PSAppUIStyleLiteService.class);
		instance.registerPSModelService("PSAPPUITHEME", PSAppUIThemeLiteService.class);
		instance.registerPSModelService("PSAPPUSERMODE", PSAppUserModeLiteService.class);
		instance.registerPSModelService("PSAPPUTIL", PSAppUtilLiteService.class);
		instance.registerPSModelService("PSAPPUTILPAGE", PSAppUtilPageLiteService.class);
		instance.registerPSModelService("PSAPPUTILVIEW", PSAppUtilViewLiteService.class);
		instance.registerPSModelService("PSAPPVIEW", PSAppViewLiteService.class);
		instance.registerPSModelService("PSAPPWF", PSAppWFLiteService.class);
		instance.registerPSModelService("PSAPPWFVER", PSAppWFVerLiteService.class);
		// Same key as the PSCodeItemLiteServiceEx registration further down. If a repeated key
		// replaces the earlier class, this entry only holds between the two calls, while the
		// static block is still running, and lookups made afterwards reach the Ex class instead.
		instance.registerPSModelService("PSCODEITEM", PSCodeItemLiteService.class);
		instance.registerPSModelService("PSCODELIST", PSCodeListLiteService.class);
		instance.registerPSModelService("PSCTRLLOGICGROUP", PSCtrlLogicGroupLiteService.class);
		instance.registerPSModelService("PSCTRLLOGICGRPDETAIL", PSCtrlLogicGrpDetailLiteService.class);
		instance.registerPSModelService("PSCTRLMSG", PSCtrlMsgLiteService.class);
		instance.registerPSModelService("PSCTRLMSGITEM", PSCtrlMsgItemLiteService.class);
		instance.registerPSModelService("PSDEACMODE", PSDEACModeLiteService.class);
		instance.registerPSModelService("PSDEACMODEITEM", PSDEACModeItemLiteService.class);
		instance.registerPSModelService("PSDEAGDETAIL", PSDEAGDetailLiteService.class);
		instance.registerPSModelService("PSDEACTION", PSDEActionLiteService.class);
		instance.registerPSModelService("PSDEACTIONGROUP", PSDEActionGroupLiteService.class);
		instance.registerPSModelService("PSDEACTIONLOGIC", PSDEActionLogicLiteService.class);
		instance.registerPSModelService("PSDEACTIONPARAM", PSDEActionParamLiteService.class);
		instance.registerPSModelService("PSDEACTIONTEMPL", PSDEActionTemplLiteService.class);
		instance.registerPSModelService("PSDEACTIONVR", PSDEActionVRLiteService.class);
		instance.registerPSModelService("PSDECHART", PSDEChartLiteService.class);
		instance.registerPSModelService("PSDECHARTAXES", PSDEChartAxesLiteService.class);
		instance.registerPSModelService("PSDECHARTLOGIC", PSDEChartLogicLiteService.class);
		instance.registerPSModelService("PSDECHARTPARAM", PSDEChartParamLiteService.class);
		instance.registerPSModelService("PSDEDBCFG", PSDEDBCfgLiteService.class);
		instance.registerPSModelService("PSDEDBIDXFIELD", PSDEDBIdxFieldLiteService.class);
		instance.registerPSModelService("PSDEDBINDEX", PSDEDBIndexLiteService.class);
		instance.registerPSModelService("PSDEDQCODE", PSDEDQCodeLiteService.class);
		instance.registerPSModelService("PSDEDQCODECOND", PSDEDQCodeCondLiteService.class);
		instance.registerPSModelService("PSDEDQCODEEXP", PSDEDQCodeExpLiteService.class);
		instance.registerPSModelService("PSDEDQCOND", PSDEDQCondLiteService.class);
		instance.registerPSModelService("PSDEDQJOIN", PSDEDQJoinLiteService.class);
		instance.registerPSModelService("PSDEDRDETAIL", PSDEDRDetailLiteService.class);
		instance.registerPSModelService("PSDEDRGROUP", PSDEDRGroupLiteService.class);
		instance.registerPSModelService("PSDEDRITEM", PSDEDRItemLiteService.class);
		instance.registerPSModelService("PSDEDSDQ", PSDEDSDQLiteService.class);
		instance.registerPSModelService("PSDEDSGRPPARAM", PSDEDSGrpParamLiteService.class);
		instance.registerPSModelService("PSDEDSPARAM", PSDEDSParamLiteService.class);
		instance.registerPSModelService("PSDEDTSQUEUE", PSDEDTSQueueLiteService.class);
		instance.registerPSModelService("PSDEDATAEXP", PSDEDataExpLiteService.class);
		instance.registerPSModelService("PSDEDATAIMP", PSDEDataImpLiteService.class);
		instance.registerPSModelService("PSDEDATAIMPITEM", PSDEDataImpItemLiteService.class);
		instance.registerPSModelService("PSDEDATAQUERY", PSDEDataQueryLiteService.class);
		instance.registerPSModelService("PSDEDATARELATION", PSDEDataRelationLiteService.class);
		instance.registerPSModelService("PSDEDATASET", PSDEDataSetLiteService.class);
		instance.registerPSModelService("PSDEDATASYNC", PSDEDataSyncLiteService.class);
		instance.registerPSModelService("PSDEDATAVIEW", PSDEDataViewLiteService.class);
		instance.registerPSModelService("PSDEDATAVIEWLOGIC", PSDEDataViewLogicLiteService.class);
		instance.registerPSModelService("PSDEFDLOGIC", PSDEFDLogicLiteService.class);
		instance.registerPSModelService("PSDEFDTCOL", PSDEFDTColLiteService.class);
		instance.registerPSModelService("PSDEFGROUP", PSDEFGroupLiteService.class);
		instance.registerPSModelService("PSDEFGROUPDETAIL", PSDEFGroupDetailLiteService.class);
		instance.registerPSModelService("PSDEFIUDETAIL", PSDEFIUDetailLiteService.class);
		instance.registerPSModelService("PSDEFIUPDATE", PSDEFIUpdateLiteService.class);
		instance.registerPSModelService("PSDEFIVR", PSDEFIVRLiteService.class);
		instance.registerPSModelService("PSDEFINPUTTIP", PSDEFInputTipLiteService.class);
		instance.registerPSModelService("PSDEFINPUTTIPSET", PSDEFInputTipSetLiteService.class);
		instance.registerPSModelService("PSDEFSFITEM", PSDEFSFItemLiteService.class);
		instance.registerPSModelService("PSDEFUIMODE", PSDEFUIModeLiteService.class);
		instance.registerPSModelService("PSDEFVRCOND", PSDEFVRCondLiteService.class);
		// PSDEFVALUERULE appears again later with PSDEFValueRuleLiteServiceEx, so any edit that is
		// meant to change what this key resolves to has to take both registrations into account,
		// not just this one.
		instance.registerPSModelService("PSDEFVALUERULE", PSDEFValueRuleLiteService.class);
		instance.registerPSModelService("PSDEFORM", PSDEFormLiteService.class);
		instance.registerPSModelService("PSDEFORMDETAIL", PSDEFormDetailLiteService.class);
		instance.registerPSModelService("PSDEFORMLOGIC", PSDEFormLogicLiteService.class);
		instance.registerPSModelService("PSDEFORMRF", PSDEFormRFLiteService.class);
		instance.registerPSModelService("PSDEGEIUDETAIL", PSDEGEIUDetailLiteService.class);
		instance.registerPSModelService("PSDEGEIUPDATE", PSDEGEIUpdateLiteService.class);
		instance.registerPSModelService("PSDEGEIVR", PSDEGEIVRLiteService.class);
		instance.registerPSModelService("PSDEGRID", PSDEGridLiteService.class);
		instance.registerPSModelService("PSDEGRIDCOL", PSDEGridColLiteService.class);
		instance.registerPSModelService("PSDEGRIDLOGIC", PSDEGridLogicLiteService.class);
		instance.registerPSModelService("PSDEGROUP", PSDEGroupLiteService.class);
		instance.registerPSModelService("PSDEGROUPDETAIL", PSDEGroupDetailLiteService.class);
		instance.registerPSModelService("PSDELLCOND", PSDELLCondLiteService.class);
		instance.registerPSModelService("PSDELNPARAM", PSDELNParamLiteService.class);
		instance.registerPSModelService("PSDELIST", PSDEListLiteService.class);
		// PSDELISTITEM is registered again as the very last call of the static block, with
		// PSDEListItemLiteServiceEx. A blank line sets that call apart from the rest of the Ex
		// group, but it follows the same repeat-a-key pattern. PSDELIST and PSDELISTLOGIC around
		// this line are registered only once.
		instance.registerPSModelService("PSDELISTITEM", PSDEListItemLiteService.class);
		instance.registerPSModelService("PSDELISTLOGIC", PSDEListLogicLiteService.class);
		// PSDELOGIC is one of the keys given a second class in the Ex group,
		// PSDELogicLiteServiceEx. The result for this key is whatever registerPSModelService does
		// with that later call. The PSDELOGICLINK, PSDELOGICNODE and PSDELOGICPARAM keys that
		// follow are distinct strings and are not repeated.
		instance.registerPSModelService("PSDELOGIC", PSDELogicLiteService.class);
		instance.registerPSModelService("PSDELOGICLINK", PSDELogicLinkLiteService.class);
		instance.registerPSModelService("PSDELOGICNODE", PSDELogicNodeLiteService.class);
		instance.registerPSModelService("PSDELOGICPARAM", PSDELogicParamLiteService.class);
		instance.registerPSModelService("PSDEMSACTION", PSDEMSActionLiteService.class);
		instance.registerPSModelService("PSDEMSFIELD", PSDEMSFieldLiteService.class);
		instance.registerPSModelService("PSDEMSOPPRIV", PSDEMSOPPrivLiteService.class);
		instance.registerPSModelService("PSDEMAINSTATE", PSDEMainStateLiteService.class);
		instance.registerPSModelService("PSDEMAINSTATERS", PSDEMainStateRSLiteService.class);
		instance.registerPSModelService("PSDEMAP", PSDEMapLiteService.class);
		instance.registerPSModelService("PSDEMAPACTION", PSDEMapActionLiteService.class);
		instance.registerPSModelService("PSDEMAPDQ", PSDEMapDQLiteService.class);
		instance.registerPSModelService("PSDEMAPDS", PSDEMapDSLiteService.class);
		instance.registerPSModelService("PSDEMAPDETAIL", PSDEMapDetailLiteService.class);
		instance.registerPSModelService("PSDENOTIFY", PSDENotifyLiteService.class);
		instance.registerPSModelService("PSDENOTIFYTARGET", PSDENotifyTargetLiteService.class);
		instance.registerPSModelService("PSDEOPPRIV", PSDEOPPrivLiteService.class);
		instance.registerPSModelService("PSDEOPPRIVROLE", PSDEOPPrivRoleLiteService.class);
		instance.registerPSModelService("PSDEPRINT", PSDEPrintLiteService.class);
		instance.registerPSModelService("PSDERDEFMAP", PSDERDEFMapLiteService.class);
		instance.registerPSModelService("PSDERGROUP", PSDERGroupLiteService.class);
		instance.registerPSModelService("PSDERGROUPDETAIL", PSDERGroupDetailLiteService.class);
		instance.registerPSModelService("PSDEREPITEM", PSDERepItemLiteService.class);
		instance.registerPSModelService("PSDEREPORT", PSDEReportLiteService.class);
		instance.registerPSModelService("PSDESADETAIL", PSDESADetailLiteService.class);
		instance.registerPSModelService("PSDESADETAILPARAM", PSDESADetailParamLiteService.class);
		instance.registerPSModelService("PSDESARS", PSDESARSLiteService.class);
		instance.registerPSModelService("PSDESAVR", PSDESAVRLiteService.class);
		instance.registerPSModelService("PSDESAMPLEDATA", PSDESampleDataLiteService.class);
		instance.registerPSModelService("PSDESERVICEAPI", PSDEServiceAPILiteService.class);
		// PSDETBITEM is paired again below with PSDETBItemLiteServiceEx. The PSDEDBTABLE entry on
		// the next line breaks the alphabetical run, but it is a separate key with a single
		// registration, so its position has no effect on the repeat.
		instance.registerPSModelService("PSDETBITEM", PSDETBItemLiteService.class);
		instance.registerPSModelService("PSDEDBTABLE", PSDEDBTableLiteService.class);
		instance.registerPSModelService("PSDETOOLBAR", PSDEToolbarLiteService.class);
		instance.registerPSModelService("PSDETOOLBARLOGIC", PSDEToolbarLogicLiteService.class);
		instance.registerPSModelService("PSDETREECOL", PSDETreeColLiteService.class);
		instance.registerPSModelService("PSDETREELOGIC", PSDETreeLogicLiteService.class);
		instance.registerPSModelService("PSDETREENODE", PSDETreeNodeLiteService.class);
		instance.registerPSModelService("PSDETREENODECOL", PSDETreeNodeColLiteService.class);
		instance.registerPSModelService("PSDETREENODERS", PSDETreeNodeRSLiteService.class);
		instance.registerPSModelService("PSDETREENODERV", PSDETreeNodeRVLiteService.class);
		instance.registerPSModelService("PSDETREEVIEW", PSDETreeViewLiteService.class);
		// PSDEUAGROUP comes back in the Ex group with PSDEUAGroupLiteServiceEx. PSDEUAGROUPDETAIL
		// on the next line is registered only once, so it keeps this group's class whatever the
		// base registry does with repeats.
		instance.registerPSModelService("PSDEUAGROUP", PSDEUAGroupLiteService.class);
		instance.registerPSModelService("PSDEUAGROUPDETAIL", PSDEUAGroupDetailLiteService.class);
		// PSDEUIACTION is also re-registered below, with PSDEUIActionLiteServiceEx, so this key is
		// bound to two candidate classes over the course of the static block.
		instance.registerPSModelService("PSDEUIACTION", PSDEUIActionLiteService.class);
		instance.registerPSModelService("PSDEUSERROLE", PSDEUserRoleLiteService.class);
		// PSDEUTIL is the last of the PSDE keys to get a second registration, and its counterpart
		// is PSDEUtilLiteServiceEx in the later group. No PSDE key from here down to
		// PSDEWIZARDSTEP is repeated.
		instance.registerPSModelService("PSDEUTIL", PSDEUtilLiteService.class);
		instance.registerPSModelService("PSDEVRGROUP", PSDEVRGroupLiteService.class);
		instance.registerPSModelService("PSDEVRGRPDETAIL", PSDEVRGrpDetailLiteService.class);
		instance.registerPSModelService("PSDEVIEWBASE", PSDEViewBaseLiteService.class);
		instance.registerPSModelService("PSDEVIEWCTRL", PSDEViewCtrlLiteService.class);
		instance.registerPSModelService("PSDEVIEWENGINE", PSDEViewEngineLiteService.class);
		instance.registerPSModelService("PSDEVIEWLOGIC", PSDEViewLogicLiteService.class);
		instance.registerPSModelService("PSDEVIEWRV", PSDEViewRVLiteService.class);
		instance.registerPSModelService("PSDEWIZARD", PSDEWizardLiteService.class);
		instance.registerPSModelService("PSDEWIZARDFORM", PSDEWizardFormLiteService.class);
		instance.registerPSModelService("PSDEWIZARDLOGIC", PSDEWizardLogicLiteService.class);
		instance.registerPSModelService("PSDEWIZARDSTEP", PSDEWizardStepLiteService.class);
		instance.registerPSModelService("PSLANGUAGE", PSLanguageLiteService.class);
		instance.registerPSModelService("PSLANGUAGEITEM", PSLanguageItemLiteService.class);
		// PSLANGUAGERES gets PSLanguageResLiteServiceEx later in the block. PSLANGUAGE and
		// PSLANGUAGEITEM just above keep a single registration each.
		instance.registerPSModelService("PSLANGUAGERES", PSLanguageResLiteService.class);
		instance.registerPSModelService("PSMOBAPPPACK", PSMobAppPackLiteService.class);
		instance.registerPSModelService("PSMOBAPPSTARTPAGE", PSMobAppStartPageLiteService.class);
		instance.registerPSModelService("PSPANELENGINE", PSPanelEngineLiteService.class);
		instance.registerPSModelService("PSPANELITEMLOGIC", PSPanelItemLogicLiteService.class);
		instance.registerPSModelService("PSSUBSYSSADE", PSSubSysSADELiteService.class);
		instance.registerPSModelService("PSSUBSYSSADEFIELD", PSSubSysSADEFieldLiteService.class);
		instance.registerPSModelService("PSSUBSYSSADERS", PSSubSysSADERSLiteService.class);
		instance.registerPSModelService("PSSUBSYSSADETAIL", PSSubSysSADetailLiteService.class);
		instance.registerPSModelService("PSSUBSYSSADETAILPARAM", PSSubSysSADetailParamLiteService.class);
		instance.registerPSModelService("PSSUBSYSSERVICEAPI", PSSubSysServiceAPILiteService.class);
		instance.registerPSModelService("PSSUBVIEWTYPE", PSSubViewTypeLiteService.class);
		instance.registerPSModelService("PSSYSACTOR", PSSysActorLiteService.class);
		instance.registerPSModelService("PSSYSAPP", PSSysAppLiteService.class);
		instance.registerPSModelService("PSSYSBDCOLSET", PSSysBDColSetLiteService.class);
		instance.registerPSModelService("PSSYSBDCOLUMN", PSSysBDColumnLiteService.class);
		instance.registerPSModelService("PSSYSBDINSTCFG", PSSysBDInstCfgLiteService.class);
		instance.registerPSModelService("PSSYSBDMODULE", PSSysBDModuleLiteService.class);
		instance.registerPSModelService("PSSYSBDPART", PSSysBDPartLiteService.class);
		instance.registerPSModelService("PSSYSBDSCHEME", PSSysBDSchemeLiteService.class);
		instance.registerPSModelService("PSSYSBDTABLE", PSSysBDTableLiteService.class);
		// Registered again as PSSysBDTableDELiteServiceEx. The neighbouring PSSYSBDTABLE,
		// PSSYSBDTABLEDER and PSSYSBDTABLERS keys are different strings and are not touched by
		// that repeat.
		instance.registerPSModelService("PSSYSBDTABLEDE", PSSysBDTableDELiteService.class);
		instance.registerPSModelService("PSSYSBDTABLEDER", PSSysBDTableDERLiteService.class);
		instance.registerPSModelService("PSSYSBDTABLERS", PSSysBDTableRSLiteService.class);
		instance.registerPSModelService("PSSYSBIAGGCOLUMN", PSSysBIAggColumnLiteService.class);
		instance.registerPSModelService("PSSYSBIAGGTABLE", PSSysBIAggTableLiteService.class);
		instance.registerPSModelService("PSSYSBICUBE", PSSysBICubeLiteService.class);
		instance.registerPSModelService("PSSYSBICUBEDIMENSION", PSSysBICubeDimensionLiteService.class);
		instance.registerPSModelService("PSSYSBICUBELEVEL", PSSysBICubeLevelLiteService.class);
		instance.registerPSModelService("PSSYSBICUBEMEASURE", PSSysBICubeMeasureLiteService.class);
		instance.registerPSModelService("PSSYSBIDIMENSION", PSSysBIDimensionLiteService.class);
		instance.registerPSModelService("PSSYSBIHIERARCHY", PSSysBIHierarchyLiteService.class);
		instance.registerPSModelService("PSSYSBILEVEL", PSSysBILevelLiteService.class);
		instance.registerPSModelService("PSSYSBISCHEME", PSSysBISchemeLiteService.class);
		instance.registerPSModelService("PSSYSBACKSERVICE", PSSysBackServiceLiteService.class);
		instance.registerPSModelService("PSSYSCALENDAR", PSSysCalendarLiteService.class);
		instance.registerPSModelService("PSSYSCALENDARITEM", PSSysCalendarItemLiteService.class);
		instance.registerPSModelService("PSSYSCALENDARITEMRV", PSSysCalendarItemRVLiteService.class);
		instance.registerPSModelService("PSSYSCALENDARLOGIC", PSSysCalendarLogicLiteService.class);
		instance.registerPSModelService("PSSYSCANVAS", PSSysCanvasLiteService.class);
		instance.registerPSModelService("PSSYSCANVASMODEL", PSSysCanvasModelLiteService.class);
		instance.registerPSModelService("PSSYSCHARTTHEME", PSSysChartThemeLiteService.class);
		instance.registerPSModelService("PSSYSCODESNIPPET", PSSysCodeSnippetLiteService.class);
		instance.registerPSModelService("PSSYSCONTENT", PSSysContentLiteService.class);
		instance.registerPSModelService("PSSYSCONTENTCAT", PSSysContentCatLiteService.class);
		instance.registerPSModelService("PSSYSCOUNTER", PSSysCounterLiteService.class);
		instance.registerPSModelService("PSSYSCOUNTERITEM", PSSysCounterItemLiteService.class);
		instance.registerPSModelService("PSSYSCSS", PSSysCssLiteService.class);
		instance.registerPSModelService("PSSYSCSSCAT", PSSysCssCatLiteService.class);
		instance.registerPSModelService("PSSYSDBCOLUMN", PSSysDBColumnLiteService.class);
		instance.registerPSModelService("PSSYSDBPART", PSSysDBPartLiteService.class);
		instance.registerPSModelService("PSSYSDBPROC", PSSysDBProcLiteService.class);
		instance.registerPSModelService("PSSYSDBPROCPARAM", PSSysDBProcParamLiteService.class);
		instance.registerPSModelService("PSSYSDBSCHEME", PSSysDBSchemeLiteService.class);
		instance.registerPSModelService("PSSYSDBTABLE", PSSysDBTableLiteService.class);
		instance.registerPSModelService("PSSYSDBVF", PSSysDBVFLiteService.class);
		instance.registerPSModelService("PSSYSDEFTYPE", PSSysDEFTypeLiteService.class);
		instance.registerPSModelService("PSSYSDELOGICNODE", PSSysDELogicNodeLiteService.class);
		// PSSYSDMITEM has a second class, PSSysDMItemLiteServiceEx, registered under the 扩展
		// comment. PSSYSDMVER on the next line stays with a single registration.
		instance.registerPSModelService("PSSYSDMITEM", PSSysDMItemLiteService.class);
		instance.registerPSModelService("PSSYSDMVER", PSSysDMVerLiteService.class);
		instance.registerPSModelService("PSSYSDASHBOARD", PSSysDashboardLiteService.class);
		instance.registerPSModelService("PSSYSDASHBOARDLOGIC", PSSysDashboardLogicLiteService.class);
		instance.registerPSModelService("PSSYSDATASYNCAGENT", PSSysDataSyncAgentLiteService.class);
		instance.registerPSModelService("PSSYSDICTCAT", PSSysDictCatLiteService.class);
		instance.registerPSModelService("PSSYSDYNAMODEL", PSSysDynaModelLiteService.class);
		instance.registerPSModelService("PSSYSDYNAMODELATTR", PSSysDynaModelAttrLiteService.class);
		instance.registerPSModelService("PSSYSDYNAMODELCAT", PSSysDynaModelCatLiteService.class);
		instance.registerPSModelService("PSSYSEAIDE", PSSysEAIDELiteService.class);
		instance.registerPSModelService("PSSYSEAIDEFIELD", PSSysEAIDEFieldLiteService.class);
		instance.registerPSModelService("PSSYSEAIDER", PSSysEAIDERLiteService.class);
		instance.registerPSModelService("PSSYSEAIDATATYPE", PSSysEAIDataTypeLiteService.class);
		instance.registerPSModelService("PSSYSEAIDATATYPEITEM", PSSysEAIDataTypeItemLiteService.class);
		instance.registerPSModelService("PSSYSEAIELEMENT", PSSysEAIElementLiteService.class);
		instance.registerPSModelService("PSSYSEAIELEMENTATTR", PSSysEAIElementAttrLiteService.class);
		instance.registerPSModelService("PSSYSEAIELEMENTRE", PSSysEAIElementRELiteService.class);
		instance.registerPSModelService("PSSYSEAISCHEME", PSSysEAISchemeLiteService.class);
		instance.registerPSModelService("PSSYSERMAP", PSSysERMapLiteService.class);
		instance.registerPSModelService("PSSYSERMAPNODE", PSSysERMapNodeLiteService.class);
		// PSSYSEDITORSTYLE is repeated further down with PSSysEditorStyleLiteServiceEx, so any
		// change to which class serves this key must look at that call too.
		instance.registerPSModelService("PSSYSEDITORSTYLE", PSSysEditorStyleLiteService.class);
		instance.registerPSModelService("PSSYSIMAGE", PSSysImageLiteService.class);
		instance.registerPSModelService("PSSYSMAPITEM", PSSysMapItemLiteService.class);
		instance.registerPSModelService("PSSYSMAPLOGIC", PSSysMapLogicLiteService.class);
		instance.registerPSModelService("PSSYSMAPVIEW", PSSysMapViewLiteService.class);
		instance.registerPSModelService("PSSYSMODELGROUP", PSSysModelGroupLiteService.class);
		instance.registerPSModelService("PSSYSMSGQUEUE", PSSysMsgQueueLiteService.class);
		instance.registerPSModelService("PSSYSMSGTARGET", PSSysMsgTargetLiteService.class);
		instance.registerPSModelService("PSSYSMSGTEMPL", PSSysMsgTemplLiteService.class);
		instance.registerPSModelService("PSSYSUSERROLE", PSSysUserRoleLiteService.class);
		instance.registerPSModelService("PSSYSPDTVIEW", PSSysPDTViewLiteService.class);
		// The key here is spelled PSSYSPFPITEMPL, and the Ex registration below uses exactly the
		// same string. That shared string is the only thing linking the two calls, so renaming one
		// without the other would split them into separate keys.
		instance.registerPSModelService("PSSYSPFPITEMPL", PSSysPFPITemplLiteService.class);
		instance.registerPSModelService("PSSYSPFPLUGIN", PSSysPFPluginLiteService.class);
		instance.registerPSModelService("PSSYSPORTLET", PSSysPortletLiteService.class);
		instance.registerPSModelService("PSSYSPORTLETCAT", PSSysPortletCatLiteService.class);
		instance.registerPSModelService("PSSYSREF", PSSysRefLiteService.class);
		instance.registerPSModelService("PSSYSREQITEM", PSSysReqItemLiteService.class);
		instance.registerPSModelService("PSSYSREQITEMDATA", PSSysReqItemDataLiteService.class);
		instance.registerPSModelService("PSSYSREQITEMHIS", PSSysReqItemHisLiteService.class);
		instance.registerPSModelService("PSSYSREQMODULE", PSSysReqModuleLiteService.class);
		instance.registerPSModelService("PSSYSRESOURCE", PSSysResourceLiteService.class);
		instance.registerPSModelService("PSSYSSAHANDLER", PSSysSAHandlerLiteService.class);
		instance.registerPSModelService("PSSYSSFPITEMPL", PSSysSFPITemplLiteService.class);
		instance.registerPSModelService("PSSYSSFPLUGIN", PSSysSFPluginLiteService.class);
		instance.registerPSModelService("PSSYSSFPUB", PSSysSFPubLiteService.class);
		instance.registerPSModelService("PSSYSSFPUBPKG", PSSysSFPubPkgLiteService.class);
		instance.registerPSModelService("PSSYSSAMPLEVALUE", PSSysSampleValueLiteService.class);
		instance.registerPSModelService("PSSYSSEARCHBAR", PSSysSearchBarLiteService.class);
		instance.registerPSModelService("PSSYSSEARCHBARITEM", PSSysSearchBarItemLiteService.class);
		instance.registerPSModelService("PSSYSSEARCHBARLOGIC", PSSysSearchBarLogicLiteService.class);
		instance.registerPSModelService("PSSYSSEARCHDE", PSSysSearchDELiteService.class);
		instance.registerPSModelService("PSSYSSEARCHDEFIELD", PSSysSearchDEFieldLiteService.class);
		instance.registerPSModelService("PSSYSSEARCHDOC", PSSysSearchDocLiteService.class);
		instance.registerPSModelService("PSSYSSEARCHFIELD", PSSysSearchFieldLiteService.class);
		instance.registerPSModelService("PSSYSSEARCHSCHEME", PSSysSearchSchemeLiteService.class);
		instance.registerPSModelService("PSSYSSEQUENCE", PSSysSequenceLiteService.class);
		instance.registerPSModelService("PSSYSSERVICEAPI", PSSysServiceAPILiteService.class);
		instance.registerPSModelService("PSSYSTCASSERT", PSSysTCAssertLiteService.class);
		instance.registerPSModelService("PSSYSTCINPUT", PSSysTCInputLiteService.class);
		instance.registerPSModelService("PSSYSTDITEM", PSSysTDItemLiteService.class);
		instance.registerPSModelService("PSSYSTESTCASE", PSSysTestCaseLiteService.class);
		instance.registerPSModelService("PSSYSTESTDATA", PSSysTestDataLiteService.class);
		instance.registerPSModelService("PSSYSTESTMODULE", PSSysTestModuleLiteService.class);
		instance.registerPSModelService("PSSYSTESTPRJ", PSSysTestPrjLiteService.class);
		instance.registerPSModelService("PSSYSTRANSLATOR", PSSysTranslatorLiteService.class);
		instance.registerPSModelService("PSSYSUCMAP", PSSysUCMapLiteService.class);
		instance.registerPSModelService("PSSYSUCMAPNODE", PSSysUCMapNodeLiteService.class);
		instance.registerPSModelService("PSSYSUNIRES", PSSysUniResLiteService.class);
		instance.registerPSModelService("PSSYSUNISTATE", PSSysUniStateLiteService.class);
		instance.registerPSModelService("PSSYSUNIT", PSSysUnitLiteService.class);
		instance.registerPSModelService("PSSYSUSECASECAT", PSSysUseCaseCatLiteService.class);
		instance.registerPSModelService("PSSYSUSECASE", PSSysUseCaseLiteService.class);
		instance.registerPSModelService("PSSYSUSECASERS", PSSysUseCaseRSLiteService.class);
		instance.registerPSModelService("PSSYSUSERDR", PSSysUserDRLiteService.class);
		instance.registerPSModelService("PSSYSUSERMODE", PSSysUserModeLiteService.class);
		instance.registerPSModelService("PSSYSUSERROLEDATA", PSSysUserRoleDataLiteService.class);
		instance.registerPSModelService("PSSYSUSERROLERES", PSSysUserRoleResLiteService.class);
		// PSSYSUTIL is registered again with PSSysUtilLiteServiceEx. PSAPPUTIL in the application
		// group has no Ex counterpart and keeps its single registration.
		instance.registerPSModelService("PSSYSUTIL", PSSysUtilLiteService.class);
		instance.registerPSModelService("PSSYSVALUERULE", PSSysValueRuleLiteService.class);
		instance.registerPSModelService("PSSYSVIEWLOGIC", PSSysViewLogicLiteService.class);
		instance.registerPSModelService("PSSYSVIEWLOGICPARAM", PSSysViewLogicParamLiteService.class);
		instance.registerPSModelService("PSSYSVIEWPANEL", PSSysViewPanelLiteService.class);
		instance.registerPSModelService("PSSYSVIEWPANELITEM", PSSysViewPanelItemLiteService.class);
		instance.registerPSModelService("PSSYSVIEWPANELLOGIC", PSSysViewPanelLogicLiteService.class);
		instance.registerPSModelService("PSSYSVIEWPANELMODEL", PSSysViewPanelModelLiteService.class);
		instance.registerPSModelService("PSSYSWFCAT", PSSysWFCatLiteService.class);
		instance.registerPSModelService("PSSYSWFMODE", PSSysWFModeLiteService.class);
		instance.registerPSModelService("PSSYSWFSETTING", PSSysWFSettingLiteService.class);
		instance.registerPSModelService("PSSYSTEMDBCFG", PSSystemDBCfgLiteService.class);
		instance.registerPSModelService("PSSYSTEMRUN", PSSystemRunLiteService.class);
		instance.registerPSModelService("PSTHRESHOLD", PSThresholdLiteService.class);
		instance.registerPSModelService("PSTHRESHOLDGROUP", PSThresholdGroupLiteService.class);
		instance.registerPSModelService("PSVIEWMSG", PSViewMsgLiteService.class);
		instance.registerPSModelService("PSVIEWMSGGROUP", PSViewMsgGroupLiteService.class);
		instance.registerPSModelService("PSVIEWMSGGRPDETAIL", PSViewMsgGrpDetailLiteService.class);
		instance.registerPSModelService("PSWFDE", PSWFDELiteService.class);
		// PSWFLINK gets PSWFLinkLiteServiceEx later. The PSWFLINKCOND and PSWFLINKROLE keys that
		// follow are separate and are registered once each.
		instance.registerPSModelService("PSWFLINK", PSWFLinkLiteService.class);
		instance.registerPSModelService("PSWFLINKCOND", PSWFLinkCondLiteService.class);
		instance.registerPSModelService("PSWFLINKROLE", PSWFLinkRoleLiteService.class);
		instance.registerPSModelService("PSWFPROCPARAM", PSWFProcParamLiteService.class);
		instance.registerPSModelService("PSWFPROCROLE", PSWFProcRoleLiteService.class);
		instance.registerPSModelService("PSWFPROCSUBWF", PSWFProcSubWFLiteService.class);
		// PSWFPROCESS is the last key in this first group that reappears in the Ex group, where it
		// is bound to PSWFProcessLiteServiceEx.
		instance.registerPSModelService("PSWFPROCESS", PSWFProcessLiteService.class);
		instance.registerPSModelService("PSWFROLE", PSWFRoleLiteService.class);
		instance.registerPSModelService("PSWFUTILUIACTION", PSWFUtilUIActionLiteService.class);
		instance.registerPSModelService("PSWFVERSION", PSWFVersionLiteService.class);
		instance.registerPSModelService("PSWFWORKTIME", PSWFWorkTimeLiteService.class);
		instance.registerPSModelService("PSWXACCOUNT", PSWXAccountLiteService.class);
		instance.registerPSModelService("PSWXENTAPP", PSWXEntAppLiteService.class);
		instance.registerPSModelService("PSWXLOGIC", PSWXLogicLiteService.class);
		instance.registerPSModelService("PSWXMENU", PSWXMenuLiteService.class);
		instance.registerPSModelService("PSWXMENUFUNC", PSWXMenuFuncLiteService.class);
		instance.registerPSModelService("PSWXMENUITEM", PSWXMenuItemLiteService.class);
		// This is the last entry of the first group. As the block is laid out, each key that also
		// gets an Ex class is registered here first and again under the 扩展 comment, so the Ex call
		// is always the later of the two. New plain entries placed above that comment keep that
		// order.
		instance.registerPSModelService("PSWORKFLOW", PSWorkflowLiteService.class);
		//扩展
		instance.registerPSModelService("PSAPPMODULE", PSAppModuleLiteServiceEx.class);
		// Second registration for PSCODEITEM. Like the PSAPPMODULE call directly above it, which
		// opens this Ex group, it reuses a key from the first group, and every call from here to
		// the end of the block does the same. Whether an Ex class displaces the earlier one is
		// decided inside registerPSModelService in PSModelServiceFactory. If that method keeps the
		// latest class per key, lookups for these keys resolve to the Ex classes once class
		// initialization is done.
		instance.registerPSModelService("PSCODEITEM", PSCodeItemLiteServiceEx.class);
		// PSDEFVALUERULE again, now bound to PSDEFValueRuleLiteServiceEx. The string matches the
		// first-group entry exactly, which makes this a repeat of that key rather than a new one.
		instance.registerPSModelService("PSDEFVALUERULE", PSDEFValueRuleLiteServiceEx.class);
		// Pairs with the PSDELogicLiteService entry of the first group under the key PSDELOGIC,
		// registered after it.
		instance.registerPSModelService("PSDELOGIC", PSDELogicLiteServiceEx.class);
		// Registers PSSysBDTableDELiteServiceEx under PSSYSBDTABLEDE. This group does not follow
		// the first group's order, so an entry's counterpart has to be found by its key, not by
		// its position.
		instance.registerPSModelService("PSSYSBDTABLEDE", PSSysBDTableDELiteServiceEx.class);
		// PSDETBITEM again, this time with PSDETBItemLiteServiceEx. The earlier
		// PSDETBItemLiteService call used the same key.
		instance.registerPSModelService("PSDETBITEM", PSDETBItemLiteServiceEx.class);
		// Repeats PSDEUAGROUP with PSDEUAGroupLiteServiceEx. The related detail key is not
		// repeated anywhere in this group.
		instance.registerPSModelService("PSDEUAGROUP", PSDEUAGroupLiteServiceEx.class);
		// PSDEUIACTION with PSDEUIActionLiteServiceEx, the second class given to this key during
		// the static block.
		instance.registerPSModelService("PSDEUIACTION", PSDEUIActionLiteServiceEx.class);
		// PSDEUTIL with PSDEUtilLiteServiceEx. As with every call in this group, it is the later
		// of the two registrations for its key.
		instance.registerPSModelService("PSDEUTIL", PSDEUtilLiteServiceEx.class);
		// Gives PSLANGUAGERES the class PSLanguageResLiteServiceEx after the first group bound it
		// to PSLanguageResLiteService.
		instance.registerPSModelService("PSLANGUAGERES", PSLanguageResLiteServiceEx.class);
		// PSSYSDMITEM with PSSysDMItemLiteServiceEx, repeating the first-group key with the same
		// spelling.
		instance.registerPSModelService("PSSYSDMITEM", PSSysDMItemLiteServiceEx.class);
		// PSSYSEDITORSTYLE with PSSysEditorStyleLiteServiceEx. The first-group call for this key
		// ran earlier in the same block.
		instance.registerPSModelService("PSSYSEDITORSTYLE", PSSysEditorStyleLiteServiceEx.class);
		// Uses the same PSSYSPFPITEMPL string as the first group, now with
		// PSSysPFPITemplLiteServiceEx.
		instance.registerPSModelService("PSSYSPFPITEMPL", PSSysPFPITemplLiteServiceEx.class);
		// PSSYSUTIL is bound a second time, to PSSysUtilLiteServiceEx, after its first-group
		// registration.
		instance.registerPSModelService("PSSYSUTIL", PSSysUtilLiteServiceEx.class);
		// PSWFLINK with PSWFLinkLiteServiceEx. PSWFLINKCOND and PSWFLINKROLE keep their single
		// first-group registrations.
		instance.registerPSModelService("PSWFLINK", PSWFLinkLiteServiceEx.class);
		// PSWFPROCESS with PSWFProcessLiteServiceEx, the last call in the unbroken run of Ex
		// registrations.
		instance.registerPSModelService("PSWFPROCESS", PSWFProcessLiteServiceEx.class);
		
		// PSDELISTITEM with PSDEListItemLiteServiceEx is the final registration of the static
		// block. Despite the blank line above it, it follows the group's pattern and repeats a
		// first-group key with an Ex class, so it is also the later of the two calls for its key.
		instance.registerPSModelService("PSDELISTITEM", PSDEListItemLiteServiceEx.class);
		
	}
	
	
	
	/**
	 * 获取本地线程PSModelLiteServiceFactory对象
	 * @return
	 * @throws Exception
	 */
	public static PSModelLiteServiceFactory getCurrent() throws Exception {
		// Delegates with try mode off, so this overload never yields null. It returns the calling
		// thread's factory when setCurrent stored one, and the shared instance otherwise. Callers
		// still have to handle Exception because of the declared throws clause, even though the
		// path it reaches only reads a ThreadLocal.
		return getCurrent(false);
	}
	
	/**
	 * 获取本地线程PSModelLiteServiceFactory对象
	 * @param bTryMode 尝试模式
	 * @return
	 * @throws Exception 
	 */
	public static PSModelLiteServiceFactory getCurrent(boolean bTryMode) throws Exception {
		// Reads only the calling thread's slot, so setCurrent calls made on other threads are
		// invisible here.
		PSModelLiteServiceFactory psModelLiteServiceFactory = current.get();
		// Falls back only when the slot is empty and try mode is off. An empty slot with bTryMode
		// false returns instance. An empty slot with bTryMode true skips this branch and returns
		// null below. A slot holding factory f makes the first test false, so f is returned
		// whatever the flag is.
		if(psModelLiteServiceFactory == null && !bTryMode) {
			// instance is not null here, because its initializer runs before the static block and
			// no code in this class reassigns it.
			return instance;
		}
		
		// Reached either with the thread's own factory or, in try mode with nothing stored, with
		// null. Try-mode callers must check the result before using it, and that null is how they
		// tell that no thread factory is set.
		return psModelLiteServiceFactory;
		
		
	}
	
	/**
	 * 设置本地线程PSModelLiteServiceFactory对象
	 * @param instace
	 */
	public static void setCurrent(PSModelLiteServiceFactory instace) {
		// Stores the reference for the calling thread only, with no null check and no copy, so
		// later changes to that object are seen through getCurrent on this thread. Passing null
		// empties the slot again: getCurrent() then returns the shared instance and
		// getCurrent(true) returns null.
		current.set(instace);
	}
	

	/**
	 * 获取通用实体工厂实例
	 * @return
	 */
	public static PSModelLiteServiceFactory getInstance() {
		// Returns the shared factory filled by the static block and ignores any per-thread value.
		// Code that must not be affected by setCurrent should call this rather than getCurrent.
		return instance;
	}


}
