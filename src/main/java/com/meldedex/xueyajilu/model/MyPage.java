package com.meldedex.xueyajilu.model;

/**
 * Derives the page count, the next page and a window of page numbers for navigation.
 */
public class MyPage {
    private Long pageNum;//页码
    private Long pageSize;//页面大小
    private Long totalCount;//总记录数
    private Long totalPages;//总页数
    private Long navSize;//导航页码数
    // 下页
    private Long nextPage;
    // 尾页
    private Long lastPage;
    // 导航首页
    private Long startPage;
    // 导航尾页
    private Long endPage;

    /**
     * Example: totalCount 95, pageSize 10, pageNum 9 and navSize 5 give totalPages 10, nextPage
     * 10, endPage 10 and startPage 7, later moved to 6. pageSize must not be zero.
     */
    public MyPage(long pageNum, Long pageSize, Long totalCount,Long navSize) {
        this.pageNum=pageNum;
        this.pageSize = pageSize;
        this.totalCount = totalCount;
        this.navSize = navSize;
        // 计算总页数
        totalPages=(long)Math.ceil(totalCount*1.0/pageSize);
        // 尾页
        lastPage = totalPages;
        // 下一页
        nextPage = Math.min(pageNum+1, totalPages);

        // 导航首页
        startPage = Math.max(pageNum - navSize / 2, 1L);
        // 导航尾页
        endPage = Math.min(startPage + navSize - 1, lastPage);
        // 判断尾页与导航情况
        if (endPage - startPage < navSize - 1) {
            // The window hit lastPage, so slide it left to span navSize pages, never below page 1.
            startPage = Math.max(endPage - navSize + 1, 1L);
        }
    }

    public MyPage() {
    }

    /**
     * Repeats the constructor's steps, for example after setPageNum; all four inputs must be set.
     * With totalCount 0, every result is 0 except startPage, which is 1.
     */
    public void calculate() {
        // 计算总页数
        totalPages=(long)Math.ceil(totalCount*1.0/pageSize);
        // 尾页
        lastPage = totalPages;
        // 下一页
        nextPage = Math.min(pageNum+1, totalPages);

        // 导航首页
        startPage = Math.max(pageNum - navSize / 2, 1L);
        // 导航尾页
        endPage = Math.min(startPage + navSize - 1, lastPage);
        // 判断尾页与导航情况
        if (endPage - startPage < navSize - 1) {
            startPage = Math.max(endPage - navSize + 1, 1L);
        }
    }

    public Long getPageNum() {
        return pageNum;
    }

    public Long getNextPage() {
        return nextPage;
    }

    public Long getTotalPages() {
        return totalPages;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setPageNum(Long pageNum) {
        this.pageNum = pageNum;
    }
}
