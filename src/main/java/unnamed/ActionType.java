package unnamed;

/**
 * 网址映射出的动作类别
 */
public enum ActionType {
	/** 动作项目，参数是 actionItems 中的序号 */
	ACTION,
	/** 动作项目组，参数是组的 id */
	ACTIONGROUP
}
