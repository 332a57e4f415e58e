<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<form id="form">
<p>系统名称 <input name="xiTMCh"></p>
<p>系统id <input name="domainid" maxlength="10"></p>
<p>版本 <select name="banBid.id"><option value=""></option><c:forEach items="${banBidList}" var="o"><option value="${o.id}"><c:out value="${o.sqlPZh.sqlname} ${o.banB}"/></option></c:forEach></select></p>
<button>保存</button>
</form>
<script>formScreen();</script>
