<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<div hidden>${requestAttributeHtml}</div>
<form id="filter">名称 <input name="name"> <button>查询</button></form>
<button onclick="removeChecked()">删除所选</button>
<table id="rows" border="1"></table>
<p id="pager"></p>
<script>listScreen([['名称', 'name'], ['排序', 'paiX']]);</script>
