package unnamed;

/**
 * 文字项列表末尾的页脚行
 */
public final class SecondaryListFooter {
}
