<%@ include file="/WEB-INF/views/common/screen.jspf" %>
<div hidden>${requestAttributeHtml}</div>
<form id="filter">名称 <input name="name"> <button>查询</button></form>
<button onclick="removeChecked()">删除所选</button>
<table id="rows" border="1"></table>
<p id="pager"></p>
<script>listScreen([['名称', 'name'], ['列表字段', 'lieBZD'], ['数据接口', 'shuJJK.sqlname'], ['搜索条件名称', 'souSTJMCh'], ['备注', 'beiZh']]);</script>
