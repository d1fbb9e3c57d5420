package unnamed;

/**
 * 图文项列表末尾的页脚行
 */
public final class PrimaryListFooter {
}
