<%@ include file="/WEB-INF/views/common/detail.jspf" %>
