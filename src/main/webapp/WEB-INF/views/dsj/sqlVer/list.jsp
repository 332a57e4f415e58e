<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<div hidden>${requestAttributeHtml}</div>
<form id="filter">
原始配置 <select name="yuanShPZh"><option value=""></option><c:forEach items="${yuanShPZhList}" var="o"><option value="${o.id}"><c:out value="${o.sqlname}"/></option></c:forEach></select>
数据源 <select name="sqlPZh.shuJY.id"><option value=""></option><c:forEach items="${shijylist}" var="o"><option value="${o.id}"><c:out value="${o.name}"/></option></c:forEach></select>
分类 <select name="sqlPZh.feiL.id"><option value=""></option><c:forEach items="${fenllist}" var="o"><option value="${o.id}"><c:out value="${o.name}"/></option></c:forEach></select>
<button>查询</button>
</form>
<button onclick="removeChecked()">删除所选</button>
<table id="rows" border="1"></table>
<p id="pager"></p>
<script>listScreen([['名称', 'sqlPZh.sqlname'], ['版本', 'banB'], ['使用状态', 'shiYZhT'], ['是否发布', 'ifFB'], ['接口地址', 'sqlPZh.jiekdzh']]);</script>
