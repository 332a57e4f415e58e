<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<div hidden>${requestAttributeHtml}</div>
<form id="filter">
系统名称 <input name="xiTMCh">
版本 <select name="banBid.id"><option value=""></option><c:forEach items="${banBidList}" var="o"><option value="${o.id}"><c:out value="${o.sqlPZh.sqlname} ${o.banB}"/></option></c:forEach></select>
<button>查询</button>
</form>
<button onclick="removeChecked()">删除所选</button>
<table id="rows" border="1"></table>
<p id="pager"></p>
<script>listScreen([['系统名称', 'xiTMCh'], ['系统id', 'domainid'], ['sql配置', 'banBid.sqlPZh.sqlname'], ['版本', 'banBid.banB']]);</script>
