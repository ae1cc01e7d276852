/*
 * Declares integer codes as constants of an interface, so callers read them as MLogModule.X or get
 * them unqualified by implementing it. The codes run consecutively from 1000 to 1071, with no gaps
 * or repeats, which gives 72 codes. One further constant stands outside that run.
 */
package com.belrozo.cmmlib.cplusenum;

/**
 * MLogModule is the modules definition for CPLUSLOG
 *
 */
public interface MLogModule {

	/**
	 * The lowest code, where the run starts; a code appended to the run would take 1072, the next
	 * value after MSpaces.
	 */
	int MInvalid = 1000;
	int MZoom = 1001;
	int MApp = 1002;
	int MVideo = 1003;// video module
	int MAudio = 1004;// audio module
	int MScreenshare = 1005;// screenshare module
	int MUI = 1006;
	int MCommon = 1007;
	int MWebService = 1008;
	int MAnnotation = 1009;
	int MSipphone = 1010;

	int MSipphoneCCI = 1011;
	int MTp = 1012;
	int MUtil = 1013;

	int MCPTHost = 1014;
	int MCPTShare = 1015;
	int MNYDUS = 1016;

	int MMCM = 1017;
	int MViper = 1018;
	int MZLT = 1019;
	int MZMB = 1020;
	int MzTscoder = 1021;
	int MQOS = 1022;
	int MTroubleshoot = 1023;

	int MAirHost = 1024;
	int MPhonePT = 1025;
	int MWhiteboards = 1026;
	int MNotes = 1027;
	int MDocs = 1028;
	int MCall = 1029;
	int MSDK = 1030;
	int MSession = 1031;
	int MMediaClient = 1032;
	int MVideoSDK = 1033;
	int MMMR = 1034;
	int MZC = 1035;
	int MCC = 1036;
	int MTelephony = 1037;
	int MSwitch = 1038;
	int MP2P = 1039;
	int MP2PSVR = 1040;
	int MFEC = 1041;
	int MMonitor = 1042;
	int MLogControlGW = 1043;
	int MAudioEngine = 1044;
	int MBFCP = 1045;
	int MCMR = 1046;
	int MRecorder = 1047;
	int MTunnel = 1048;
	int MLSGW = 1049;
	int MLSBOX = 1050;
	int MSysCodec = 1051;
	int MZZHost = 1052;
	int MAudioSDK3RD = 1053;
	int MZZHost3RD = 1054;

	int MTxt = 1055;
	int MHeraSDK = 1056;
	int MZoomTask = 1057;
	int MMeetingDetail = 1058;
	int MASYNCMQ = 1059;
	int MMLAR = 1060;
	int MAWSSDK = 1061;
	int MZSSGW = 1062;
	int MLTTGW = 1063;
	int MLOGGWWEBRTCBRIDGE = 1064;
	int MHERMES = 1065;
	int MDiagnostic = 1066;
	int MToolSuiteHost = 1067;
	int MMeshNetAgent = 1068;
	int MCmmlib = 1069;
	int Mclips = 1070;
	int MSpaces = 1071;
	/**
	 * Its value does not follow from the run above: 1256 - 1000 = 256, while 1000 to 1071 holds 72
	 * codes.
	 */
	int MTotalModuleNumber = 1256;
}
